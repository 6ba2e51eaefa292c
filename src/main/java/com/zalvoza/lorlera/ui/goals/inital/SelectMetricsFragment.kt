/*
 * Lists metric groups for goal setup and moves on to the logging screen once a goal is submitted.
 * Data comes from a view model scoped to the goals navigation graph, so screens in that graph
 * share its selections and status. The next button asks the view model to submit, and navigation
 * happens later, when the view model's updatedGoal event delivers the new goal. Load status
 * decides whether window insets are applied or removed, how errors are shown and, on success,
 * triggers a user reload.
 */
package com.zalvoza.lorlera.ui.goals.inital

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as AppRepository
import api.LoadState
import app.goals.setup.GoalSetupViewModel
import app.goals.setup.GoalSetupViewModelFactory
import adapters.MetricsAdapter
import app.home2.HomeViewModel
import app.ui.binding.ListPanelBaseBinding
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.navigateToDirections
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.showErrorDialog
import app.ui.dialog.showIndefiniteSnackbar
import app.ui.dialog.showNetworkErrorDialog
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.goals.Goal
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SelectMetricsFragment : Fragment(R.layout.list_panel_base) {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: ListPanelBaseBinding? = null
    private val binding get() = _binding!!

    private val analytics by inject<AnalyticsTracker>()
    private val metricsRepository by inject<AppRepository>()
    private val loggingHelper by inject<HomeViewModel>()

    /**
     * Shared by every destination of the goals graph while it stays on the back stack; the factory
     * runs only when no instance exists yet.
     */
    private val viewModel: GoalSetupViewModel by navGraphViewModels(R.id.nav_graph_goals) {
        GoalSetupViewModelFactory(metricsRepository)
    }

    private var adapter: MetricsAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ListPanelBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores insets in case the view is destroyed while a LOADING status had removed them.
        activity?.let { applyViewInsets(it) }
        // Detaching the adapter stops the RecyclerView holding it once the view is gone.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView("select_metrics_fragment", SelectMetricsFragment::class.simpleName!!)
        // The adapter gets the view model's selectedMetrics, the same collection later checked to
        // enable the next button.
        adapter = MetricsAdapter(viewModel.selectedMetrics).apply {
            // Holds back scroll-state restoration until the adapter has items, so a list recreated
            // before data arrives keeps its position.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        binding.recyclerView.adapter = adapter
        // Runs on each emission of the template items; selectedMetrics is read at that moment, so
        // a selection made without a new emission does not enable the button here.
        viewModel.templateMetricItems.observe(viewLifecycleOwner) { metricGroups ->
            adapter?.submitList(metricGroups)
            // Enable the next button once any metric is selected
            if (viewModel.selectedMetrics.isNotEmpty()) {
                // Only ever enabled here; nothing in this fragment disables it again.
                binding.nextButton.isEnabled = true
            }
        }

        setupListeners()
        observeLoadState()
    }

    // =================================================================================================================
    // PRIVATE FUNCTIONS
    // =================================================================================================================

    private fun setupListeners() {
        // Submitting only starts the work; navigation waits for the updatedGoal event observed
        // below.
        binding.nextButton.setOnSafeClickListener {
            viewModel.submitGoal()
        }
        // Tied to viewLifecycleOwner, so the subscription ends with the view and a recreated view
        // subscribes afresh.
        viewModel.updatedGoal.observe(viewLifecycleOwner, EventObserver { navigateToGoalLogging(it) })
    }

    private fun observeLoadState() {
        // Every branch except LOADING re-applies insets, so any finished or failed load undoes the
        // removal made while loading.
        viewModel.status.observe(viewLifecycleOwner) { loadStateInfo ->
            when (loadStateInfo.status) {
                LoadState.LOADING ->
                    activity?.let { removeViewInsets(it) }
                // Shows the default error message as an indefinite snackbar; if no default message
                // is available, nothing is shown.
                LoadState.NETWORK_ERROR -> {
                    activity?.let { applyViewInsets(it) }
                    context?.let { context ->
                        getDefaultErrorMessage(context)?.let { message ->
                            view?.let { view ->
                                view.showIndefiniteSnackbar(message)
                            }
                        }
                    }
                }
                // Shows a dialog with the status message, using an empty string when the message
                // is null.
                LoadState.DATA_ERROR -> {
                    activity?.let { applyViewInsets(it) }
                    context?.let { context ->
                        context.showNetworkErrorDialog(loadStateInfo.message ?: "")
                    }
                }
                // Same as the data error case but through the general error dialog.
                LoadState.OTHER_ERROR -> {
                    activity?.let { applyViewInsets(it) }
                    context?.let { context ->
                        context.showErrorDialog(loadStateInfo.message ?: "")
                    }
                }
                LoadState.DONE -> {
                    // Launched in the activity's scope, so the user reload carries on even if this
                    // fragment's view is destroyed first.
                    activity?.lifecycleScope?.launch {
                        loggingHelper.reloadUser()
                    }
                    activity?.let { applyViewInsets(it) }
                }
                else -> activity?.let { applyViewInsets(it) }
            }
        }
    }

    /**
     * Called from the updatedGoal event with the goal the view model produced; the action packs it
     * into the navigation arguments.
     */
    private fun navigateToGoalLogging(newGoal: Goal) {
        val direction = SelectMetricsLoggingDirections.createAction(newGoal)
        findNavController().navigateToDirections(direction)
    }
}
