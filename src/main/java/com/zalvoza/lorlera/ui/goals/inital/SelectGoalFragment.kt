/*
 * Lets the user pick one goal template from a chip list, then go on to the metrics step.
 * Templates, load status, the chosen template and any updated goal live in a GoalSetupViewModel
 * scoped to the goals navigation graph, so later steps in that graph read the same choice. The
 * view model's template stream builds the chips, and its status stream switches the error view and
 * window insets. Each chip click records the choice in the view model, which the Next button
 * relies on when it navigates.
 */
package com.zalvoza.lorlera.ui.goals.inital

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import setup.GoalSetupArgs
import app.goals.setup.GoalSetupViewModel
import app.goals.setup.GoalSetupViewModelFactory
import app.ui.dialog.navigate
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.getThemeColor
import app.ui.dialog.applyViewInsets
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setGone
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import api.ApiStatusUiInfo
import api.LoadState
import com.google.android.material.chip.Chip
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.goals.GoalTemplate
import app.ui.binding.ChipGroupBinding
import com.zalvoza.lorlera.ui.today.sharing.shared.SharedNavDirections
import org.koin.android.ext.android.inject
import com.google.android.material.transition.MaterialContainerTransform

class SelectGoalFragment : Fragment(R.layout.chip_group) {
    private var _binding: ChipGroupBinding? = null
    /**
     * Throws if read while no view exists, i.e. before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val repository: CoPilotRepository by inject()

    private val args: GoalSetupArgs by navArgs()

    /**
     * Lazy, so the back stack entry is looked up only on first use of the view model, once the
     * fragment sits in the graph.
     */
    private val navGraphEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_goals) }
    /**
     * Owned by the nav_graph_goals entry rather than this fragment, so the view model and its
     * selection outlive this screen within the goals flow.
     */
    private val viewModel: GoalSetupViewModel by viewModels(
        ownerProducer = { navGraphEntry },
        factoryProducer = { GoalSetupViewModelFactory(repository) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The container transform's duration comes from a resource, and its containers take the
        // theme's surface-container colour.
        enterTransition = MaterialContainerTransform().apply {
            duration = resources.getInteger(R.integer.animation_duration_small).toLong()
            scrimColor = 0
            interpolator = DecelerateInterpolator()
            setAllContainerColors(requireContext().getThemeColor(R.attr.colorSurfaceContainer))
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChipGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Insets are reapplied on leaving, since the LOADING state may have removed them.
        activity?.applyViewInsets()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsTracker.logScreenView("select_goal_fragment", SelectGoalFragment::class.simpleName!!)


        // The navigation icon is set only when the arguments ask for no back button.
        if (!args.showBackButton) {
            activity?.setNavigationIcon()
        }



        observeStatus()
        observeTemplates()
        setupNextButton()
    }

    private fun observeTemplates() {
        // Only one template chip may be selected at a time
        var selectedChip: Chip? = null
        viewModel.templates.observe(viewLifecycleOwner) { templates ->
            templates.forEach { template ->
                val chip = layoutInflater.inflate(
                    R.layout.item_option_chip,
                    binding.chipGroup,
                    false
                ) as Chip
                chip.text = template.name
                chip.isCheckable = true

                // Tapping chip A with nothing selected checks A and enables Next. Tapping B then
                // unchecks A and checks B. Tapping B again clears the choice, disables Next and
                // sends null to the view model.
                chip.setOnClickListener {
                    if (selectedChip == chip) {
                        chip.isChecked = false
                        selectedChip = null
                        binding.nextButton.isEnabled = false
                        viewModel.selectTemplate(null)
                    } else {
                        selectedChip?.isChecked = false
                        chip.isChecked = true
                        selectedChip = chip
                        binding.nextButton.isEnabled = true
                        viewModel.selectTemplate(template)
                    }
                }
                binding.chipGroup.addView(chip)
            }
        }
    }


    private fun setupNextButton() {
        // No template is passed along, because the next step reads the choice from the
        // graph-scoped view model.
        binding.nextButton.setOnSafeClickListener {
            navigate(
                findNavController(),
                SelectMetricsDirections.createAction()
            )
        }
    }

    private fun observeStatus() {
        viewModel.status.observe(viewLifecycleOwner) { handleStatus(it) }
    }

    private fun handleStatus(status: ApiStatusUiInfo) {
        // LOADING hides the error view and removes insets. Each error state reapplies insets, sets
        // its own message and shows the error view.
        when (status.status) {
            LoadState.LOADING -> {
                // Safe-call on _binding, so a status arriving while no view exists changes
                // nothing.
                _binding?.errorState?.root?.setGone()
                activity?.removeViewInsets()
            }

            LoadState.NETWORK_ERROR -> {
                activity?.applyViewInsets()
                _binding?.setMessage(context?.getConnectionErrorMessage())
                _binding?.errorState?.root?.setVisible()
            }

            LoadState.DATA_ERROR -> {
                activity?.applyViewInsets()
                _binding?.setMessage(context?.getDefaultErrorMessage())
                _binding?.errorState?.root?.setVisible()
            }

            LoadState.OTHER_ERROR -> {
                activity?.applyViewInsets()
                // For this error kind, the confirm title is used as the message.
                _binding?.setMessage(context?.getConfirmTitle())
                _binding?.errorState?.root?.setVisible()
            }

            // A submitted goal leaves this screen for the shared flow (the templates' load is done
            // too, and the screen stays for the choice). The error view is hidden first so it is
            // not left showing.
            LoadState.DONE -> {
                activity?.applyViewInsets()
                _binding?.errorState?.root?.setGone()
                // A DONE status without an updated goal, such as a finished template load, leaves
                // the user on this screen.
                if (viewModel.updatedGoal.value != null) navigate(
                    findNavController(),
                    SharedNavDirections.actionToShared()
                )
            }

            else -> {
                // Any other state is handled like a quiet one: insets applied and the error view
                // hidden.
                activity?.applyViewInsets()
                _binding?.errorState?.root?.setGone()
            }
        }
    }
}
