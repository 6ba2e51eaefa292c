package com.zalvoza.lorlera.ui.progress.goal.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import adapters.MetricsAdapter
import api.ApiStatusUiInfo
import api.LoadState
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.goals.Goal
import app.ui.binding.ListPanelBaseBinding
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setupDoneMenu
import app.ui.dialog.showErrorDialog
import app.ui.dialog.showNetworkErrorDialog
import app.ui.dialog.showSnackbar
import goals.GoalNavArgs
import app.goals.GoalsViewModel
import goals.GoalsViewModelFactory
import goals.MetricItem
import app.home2.HomeViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as GoalsRepository
import com.google.android.material.transition.MaterialSharedAxis as SlideTransition

class EditMetricsFragment : Fragment(R.layout.list_panel_base) {

    // Injected dependencies
    private val analytics: AnalyticsTracker by inject()
    private val userSession: GoalsRepository by inject()
    private val coordinator: HomeViewModel by inject()

    private var binding: ListPanelBaseBinding? = null
    private var metricsAdapter: MetricsAdapter? = null
    private var viewModel: GoalsViewModel? = null

    // Provide goal via navargs
    private val navArgs: GoalNavArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = SlideTransition(2, true).apply {
            duration = resources.getInteger(R.integer.animation_duration_medium).toLong()
        }
        returnTransition = SlideTransition(2, false).apply {
            duration = resources.getInteger(R.integer.animation_duration_medium).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ListPanelBaseBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores insets that a LOADING state may have removed, so leaving mid-save does not
        // leave the activity without them.
        activity?.apply { applyViewInsets(this) }
        // Runs after super.onDestroyView() but before binding is cleared, so getBinding() still
        // succeeds here. Detaching the adapter stops the RecyclerView keeping the adapter alive
        // past the view's lifetime.
        getBinding().recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView("edit_metrics_fragment", EditMetricsFragment::class.simpleName!!)
        activity?.apply { setNavigationIcon(this) }

        // Initialize goals viewmodel using injected repository via factory
        val factory = GoalsViewModelFactory(userSession)
        viewModel = ViewModelProvider(this, factory)[GoalsViewModel::class.java].apply {
            // Selection happens on every view creation, resetting the view model to the goal
            // passed in the nav args.
            selectGoal(navArgs.goal)
        }

        val list = viewModel?.getSelectedMetrics() ?: arrayListOf()
        metricsAdapter = MetricsAdapter(list).apply {
            // Stops the list restoring a scroll position before any items are present.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        getBinding().recyclerView.adapter = metricsAdapter
        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel?.metricItems?.apply {
            // Drops repeated equal lists so the adapter is not resubmitted the same items.
            this.distinctUntilChanged()
                .observe(viewLifecycleOwner) { onMetricsChanged(it) }
        }
        viewModel?.goal?.observe(viewLifecycleOwner) { handleUiState(it) }
    }

    private fun onMetricsChanged(list: List<MetricItem>) {
        metricsAdapter?.submitList(list)
        // The button is only ever enabled here, never disabled, so once any metric is selected it
        // stays enabled for the life of this view.
        if (viewModel?.getSelectedMetrics()?.isNotEmpty() == true) {
            getBinding().nextButton.isEnabled = true
        }
    }

    private fun handleUiState(apiStatus: ApiStatusUiInfo) {
        when (apiStatus.status) {
            // Insets are removed only while loading; every other state, including unknown ones,
            // puts them back.
            LoadState.LOADING -> activity?.apply { removeViewInsets(this) }
            LoadState.NETWORK_ERROR -> {
                activity?.apply { applyViewInsets(this) }
                context?.apply {
                    // Nothing is shown when no default message is available or the view is already
                    // gone.
                    getDefaultErrorMessage(this)?.apply { view?.showSnackbar(this) }
                }
            }
            LoadState.DATA_ERROR -> {
                activity?.apply { applyViewInsets(this) }
                context?.apply { showNetworkErrorDialog(this, apiStatus.message ?: "") }
            }
            LoadState.OTHER_ERROR -> {
                activity?.apply { applyViewInsets(this) }
                context?.apply { showErrorDialog(this, apiStatus.message ?: "") }
            }
            LoadState.DONE -> {
                // Launched in the activity's scope rather than this fragment's, so the reload
                // continues after onGoalSaved pops this screen.
                activity?.lifecycleScope?.launch { coordinator.reloadUser() }
                activity?.apply { applyViewInsets(this) }
            }
            else -> activity?.apply { applyViewInsets(this) }
        }
    }

    /**
     * Throws IllegalStateException if used outside onCreateView..onDestroyView.
     */
    private fun getBinding() = checkNotNull(binding)

    private fun setupListeners() {
        getBinding().nextButton.apply { setGone(this) }
        requireActivity().apply {
            setupDoneMenu(this, viewLifecycleOwner) { handleBack() }
        }
        // EventObserver is used so a saved goal triggers navigation once, not again when the
        // observer re-attaches.
        viewModel?.updatedGoal?.observe(viewLifecycleOwner, EventObserver { goal ->
            onGoalSaved(goal)
        })
    }

    private fun handleBack() {
        // Saving replaces plain back navigation; the screen is left only when updatedGoal emits,
        // so a failed save keeps the user here.
        viewModel?.saveSelectedMetrics()
    }

    private fun onGoalSaved(goal: Goal) {
        // Sets the flag on the previous back stack entry before popping, so that screen can read
        // it and refresh once it resumes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("refresh_data", true)
        findNavController().popBackStack()
    }
}
