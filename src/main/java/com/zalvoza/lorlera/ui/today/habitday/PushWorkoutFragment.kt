/*
 * Shows a confirmation screen for pushing a habit task's workout, filling a shared action-row
 * layout with an icon, a title, a description and two buttons. The primary button asks the view
 * model to bump the task whose id comes from the navigation arguments, and the cancel button
 * navigates up. When the view model emits a bump event, the home view model reloads the user and
 * the screen navigates up. Slide transitions for entering and exiting are set in onCreate, before
 * any view exists.
 */
package com.zalvoza.lorlera.ui.today.habitday

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.CoPilotRepository as AppRepository
import com.zalvoza.lorlera.R
import app.home2.HomeViewModel
import app.ui.binding.ActionRowBinding
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setVisible
import app.ui.habit.PushWorkoutViewModelFactory
import app.ui.habit.PushWorkoutFragmentArgs as PushWorkoutArgs
import app.ui.habit.BumpWorkoutViewModel as PushWorkoutViewModel
import com.zalvoza.core.data.model.EventObserver
import org.koin.android.ext.android.getKoin
import com.google.android.material.transition.MaterialSharedAxis as SlideTransition

class PushWorkoutFragment : Fragment(R.layout.fragment_action_row) {
    /**
     * Nullable and set only in onViewCreated, so the click handler and the event observer reach it
     * through safe calls.
     */
    private var viewModel: PushWorkoutViewModel? = null
    private val workoutManager by lazy { getKoin().get<HomeViewModel>() }
    private val repository by lazy { getKoin().get<AppRepository>() }
    /**
     * Holds this screen's navigation arguments; habitTaskId is read on every click, so repeated
     * taps bump the same task again.
     */
    private val sharedViewModel : PushWorkoutArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter and exit transitions use the same axis and the same duration resource and differ
        // only in the forward flag.
        enterTransition = SlideTransition(2, true).apply {
            duration = resources.getInteger(R.integer.default_transition_duration).toLong()
        }

        exitTransition = SlideTransition(2, false).apply {
            duration = resources.getInteger(R.integer.default_transition_duration).toLong()
        }
    }

    private var binding: ActionRowBinding? = null
    private val requireBinding: ActionRowBinding
        get() = binding!!


    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is cleared; the view model reference stays set and is fetched again in
        // the next onViewCreated.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ActionRowBinding.bind(view)
        // Owned by this fragment, so the same instance lasts across view recreation and is cleared
        // together with the fragment.
        viewModel = ViewModelProvider(this, PushWorkoutViewModelFactory(repository))[PushWorkoutViewModel::class.java]
        activity?.let { setNavigationIcon(it) }

        requireBinding.iconView.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_muscle)
        requireBinding.subtitleView.text = getString(R.string.push_workout_description)
        requireBinding.titleView.text = getString(R.string.push_workout_title)

        requireBinding.primaryButton.text = getString(R.string.push_workout_primary_button)
        requireBinding.primaryButton.setOnClickListener {
            viewModel?.bumpWorkout(sharedViewModel.habitTaskId)
        }

        requireBinding.cancelButton.text = getString(R.string.push_workout_secondary_button)
        requireBinding.cancelButton.setOnClickListener {
            findNavController().navigateUp()
        }
        requireBinding.cancelButton.setVisible()

        // EventObserver delivers each result once, so returning to this screen does not navigate
        // up a second time. The user is reloaded once the push is done.
        viewModel?.bumpEvents?.observe(viewLifecycleOwner, EventObserver {
            workoutManager.reloadUser()
            findNavController().navigateUp()
        })
    }
}
