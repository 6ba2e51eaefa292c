/*
 * Shows a swipeable list of shared workout items and keeps it in step with a WorkoutsViewModel
 * that belongs to the parent fragment. The fragment observes two LiveData streams from that view
 * model. The load state switches between the list, an error panel and the refresh spinner, and
 * each item emission replaces the adapter's contents. Pull-to-refresh asks the view model to load
 * again. Item callbacks either navigate to a habit task or ask the view model to remove a shared
 * workout. The binding exists only between onViewCreated and onDestroyView.
 */
package com.zalvoza.lorlera.ui.workouts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import api.LoadState
import com.zalvoza.lorlera.R
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.ui.binding.SwipeListBinding
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import org.koin.android.ext.android.inject
import com.zalvoza.lorlera.ui.workouts.WorkoutsViewModelFactory
import com.zalvoza.lorlera.ui.workouts.WorkoutClickListener as SurveyItem
import items.DataItem as WorkoutListItem

class WorkoutsFragment2 :
        Fragment(R.layout.fragment_workouts_program) {

    private val analytics: AnalyticsTracker by inject()
    private val coPilotRepository: CoPilotRepository by inject()

    private lateinit var workoutsFragmentViewModel: WorkoutsViewModel
    private var binding: SwipeListBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, because the binding is null
     * then.
     */
    private val binder get() = binding!!

    private var listener: WorkoutsListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the binding is dropped, so the list stops holding the
        // adapter and the callbacks that reference this view.
        binder.workoutLogsList.adapter = null
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Stops the spinner when the screen leaves view, so it is not still spinning on return
        // before a new load state arrives.
        binder.refreshLayout.isRefreshing = false
    }

    interface WorkoutsListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SwipeListBinding.bind(view)
        val fragmentName: String = WorkoutsFragment2::class.simpleName!!
        analytics.logScreenView("extras_fragment", fragmentName)

        // Scoped to the parent fragment, so this fragment shares one instance with it; the factory
        // is used only when that instance is first created.
        workoutsFragmentViewModel = ViewModelProvider(
                requireParentFragment(),
                WorkoutsViewModelFactory(coPilotRepository)
        ).get(WorkoutsViewModel::class.java)

        val adapterCallback = WorkoutAdapterCallbacks(view, this)
        val adapter = WorkoutListAdapter(adapterCallback)

        val callback = adapter.swipeCallback
        // Swipe gestures on the list are passed to the adapter's own callback.
        ItemTouchHelper(callback).attachToRecyclerView(binder.workoutLogsList)

        binder.workoutLogsList.adapter = adapter

        workoutsFragmentViewModel.loadingStateLiveData.observe(viewLifecycleOwner, this::handleLoadState)

        workoutsFragmentViewModel.sharedExtrasItemsLiveData.observe(viewLifecycleOwner) { pagingData ->
            adapter.submitList(pagingData)
        }

        setupRefresh()
    }

    fun setListener(listener: WorkoutsListener) {
        this.listener = listener
    }

    /** Updates the UI to match the current load state. */
    private fun handleLoadState(loadState: LoadState?) {
        when (loadState) {
            LoadState.DONE -> {
                binder.workoutLogsList.setVisible()
                binder.errorState.root.setGone()
                binder.refreshLayout.isRefreshing = false
            }
            // Like the other error branches, this one stops the refresh spinner.
            LoadState.DATA_ERROR -> {
                binder.workoutLogsList.setInvisible()
                binder.setQuery(requireContext().getConnectionErrorMessage())
                binder.errorState.root.setVisible()
                binder.refreshLayout.isRefreshing = false
            }
            // Network and other errors share the generic message; only DATA_ERROR shows the
            // connection message.
            LoadState.NETWORK_ERROR, LoadState.OTHER_ERROR -> {
                binder.workoutLogsList.setInvisible()
                binder.setQuery(requireContext().getDefaultErrorMessage())
                binder.errorState.root.setVisible()
                binder.refreshLayout.isRefreshing = false
            }
            else -> {
                // Loading state
                binder.workoutLogsList.setVisible()
                binder.errorState.root.setGone()
                // Also reached for a null state, so a missing value is shown as loading.
                binder.refreshLayout.isRefreshing = true
            }
        }
    }

    private fun onRefresh() {
        // The spinner started by the pull stays on until the load state reaches DONE or an error
        // branch.
        workoutsFragmentViewModel.loadWorkoutPlan()
    }

    private fun setupRefresh() {
        binder.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    /**
     * Holds the fragment's view so that navigation goes through that view's NavController.
     */
    class WorkoutAdapterCallbacks(
        private val view: View,
        private val fragment: WorkoutsFragment2
    ) : SurveyItem {
        override fun onStartWorkout(workoutId: String, habitTaskId: String) {
            view.findNavController().navigateToDirections(
                    ActionWorkoutsFragmentDirections.actionToHabitTask(workoutId, habitTaskId)
            )
        }

        override fun onDataItemSelected(dataItem: WorkoutListItem.WorkoutItem) {
            // Removal goes through the shared view model by the item's id.
            fragment.workoutsFragmentViewModel.removeSharedWorkout(dataItem.id)
        }
    }
}
