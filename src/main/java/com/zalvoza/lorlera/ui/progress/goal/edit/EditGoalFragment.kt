/*
 * Lets the user edit a goal's custom name, prefilled from the Goal passed in the navigation
 * arguments. Each text change of up to 80 characters is forwarded to EditGoalViewModel through
 * setReason. The done menu triggers updateGoalCustomName, and a goalUpdate event reloads the home
 * user data and pops this screen. onViewCreated must create the view model before it attaches the
 * text watcher and observers, because both reach it through the nullable viewModel field.
 */
package com.zalvoza.lorlera.ui.progress.goal.edit

import com.google.android.material.transition.MaterialSharedAxis
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.goals.Goal
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as GoalRepository
import app.ui.binding.InputFormBinding2
import app.goals.EditGoalFragmentArgs
import app.goals.EditGoalViewModel
import app.goals.EditGoalViewModelFactory
import app.ui.dialog.setGone
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setupDoneMenu
import app.home2.HomeViewModel
import org.koin.android.ext.android.inject

class EditGoalFragment : Fragment(R.layout.input_form_2) {
    private val analytics:AnalyticsTracker by inject()
    private val metrics:GoalRepository by inject()
    private val goalRepo:HomeViewModel by inject()
    private val navArgs: EditGoalFragmentArgs by navArgs()
    private var viewModel:EditGoalViewModel? =null
    private var binding:InputFormBinding2? =null
    /**
     * Throws if used outside the window from onCreateView to onDestroyView, when binding is null.
     */
    private val requireBinding get() = binding!!

    private val goalNameWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {}

            // Text over 80 characters disables the button, shows an error and is not forwarded, so
            // the view model keeps the last valid name. For example, typing an 81st character sets
            // the error, and deleting it clears the error and forwards the 80-character text.
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()

                if (text.length > 80) {
                    requireBinding.nextButton.isEnabled = false
                    requireBinding.inputLayout.error = getString(R.string.form_error_char_max)
                } else {
                    requireBinding.nextButton.isEnabled = true
                    requireBinding.inputLayout.error = null
                    viewModel?.setReason(text)
                }
            }
        }
    private fun setupObservers() {
        // The next button is hidden, so saving happens only through the done menu.
        requireBinding.nextButton.setGone()
        setupDoneMenu(requireActivity(), viewLifecycleOwner){ handleBackPressed()}
        viewModel?.goalUpdate?.observe(viewLifecycleOwner,EventObserver{handleGoalSaved(it)})
    }

    private fun handleBackPressed() {
        viewModel?.updateGoalCustomName()
    }

    /**
     * The goal argument is unused; saving only refreshes home data and then returns to the
     * previous screen.
     */
    private fun handleGoalSaved(goal: Goal) {
        goalRepo.reloadUser()
    NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both transitions use the same axis and duration; true and false set the forward and
        // backward direction.
        enterTransition = MaterialSharedAxis(2,true).apply { duration = resources.getInteger(R.integer.onboarding_slide_animation).toLong() }
        returnTransition = MaterialSharedAxis(2,false).apply { duration = resources.getInteger(R.integer.onboarding_slide_animation).toLong() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InputFormBinding2.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher is removed while the binding still exists, because requireBinding would
        // throw once binding is set to null.
        requireBinding.inputField.removeTextChangedListener(goalNameWatcher)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView("goal_reason_fragment", EditGoalFragment::class.simpleName!!)
        this@EditGoalFragment.activity?.let { setNavigationIcon(it) }
        // The provider is scoped to this fragment, and the factory hands the injected metrics
        // repository to the view model.
        viewModel = ViewModelProvider(this,EditGoalViewModelFactory(metrics)).get(EditGoalViewModel::class.java)
        viewModel?.setGoalId(navArgs.goal.id)
        // The text is set before the watcher is attached, so the prefilled name is not
        // length-checked and not forwarded to setReason.
        requireBinding.inputField.setText(navArgs.goal.nameCustom) //set field to previous goal name value
        requireBinding.titleText.setGone()
        requireBinding.inputField.addTextChangedListener(goalNameWatcher)
        // This runs last because observers need the view model and viewLifecycleOwner to be ready.
        setupObservers()
    }
}
