/*
 * Hosts the workout plan list. onViewCreated binds the view, takes a WorkoutsViewModel scoped to
 * the parent fragment, and feeds its day items into a WorkoutListAdapter. The view model's load
 * state switches the screen between the list, an error view and the refresh spinner, and
 * pull-to-refresh asks the view model to reload the plan. The binding exists only from
 * onViewCreated to onDestroyView, and getBinding throws outside that span. The LiveData observers
 * use the view lifecycle, so they stop together with the view.
 */
package com.zalvoza.lorlera.ui.workouts

import items.DataItem
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.LoadState
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.ui.binding.SwipeListBinding
import app.ui.dialog.navigateToDirections
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.workouts.WorkoutsViewModelFactory
import androidx.navigation.findNavController as getNavController
import org.koin.android.ext.android.inject

class WorkoutsFragment3 : Fragment(R.layout.single_column_recyclerview) {
    private var binding: SwipeListBinding? = null
    /**
     * checkNotNull throws IllegalStateException when no view is bound.
     */
    private val getBinding: SwipeListBinding
        get() = checkNotNull(this.binding)
    private val analytics: AnalyticsTracker by inject()
    private val repository: CoPilotRepository by inject()
    private lateinit var viewModel: WorkoutsViewModel

    /**
     * Every branch also sets the spinner, which spins only in the else case; that case covers null
     * and any state other than the four handled ones. The error branches hide the list with
     * setInvisible and pass a message to the error layout through setQuery.
     */
    private fun applyLoadState(state: LoadState?) {
        when (state) {
            LoadState.DONE -> {
                this.getBinding.workoutLogsList.setVisible()
                this.getBinding.errorState.root.setGone()
                this.getBinding.refreshLayout.isRefreshing = false
            }
            LoadState.DATA_ERROR -> {
                this.getBinding.workoutLogsList.setInvisible()
                this.getBinding.setQuery(this.requireContext().getConnectionErrorMessage())
                this.getBinding.errorState.root.setVisible()
                this.getBinding.refreshLayout.isRefreshing = false
            }
            LoadState.NETWORK_ERROR,
            LoadState.OTHER_ERROR -> {
                this.getBinding.workoutLogsList.setInvisible()
                this.getBinding.setQuery(this.requireContext().getDefaultErrorMessage())
                this.getBinding.errorState.root.setVisible()
                this.getBinding.refreshLayout.isRefreshing = false
            }
            else -> {
                this.getBinding.workoutLogsList.setVisible()
                this.getBinding.errorState.root.setGone()
                this.getBinding.refreshLayout.isRefreshing = true
            }
        }
    }

    private fun submitWorkouts(adapter: WorkoutListAdapter, list: List<DataItem>?) {
        adapter.submitList(list)
    }

    private fun setupRefreshListener() {
        this.getBinding.refreshLayout.setOnRefreshListener {
            this.refreshWorkouts()
        }
    }

    private fun refreshWorkouts() {
        this.viewModel.loadWorkoutPlan()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding is still set, because after the next line
        // getBinding would throw.
        this.getBinding.workoutLogsList.adapter = null
        this.binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops a spinner left running if the screen is paused mid-load.
        this.getBinding.refreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SwipeListBinding.bind(view).let { this.binding = it }
        this.analytics.logScreenView("program_fragment", this::class.simpleName!!)
        val parent = this.requireParentFragment()
        // Scoped to the parent fragment, so this instance is shared with anything else that asks
        // the parent for WorkoutsViewModel, and it outlives this fragment's view.
        this.viewModel =
            ViewModelProvider(parent, WorkoutsViewModelFactory(this.repository)).get(WorkoutsViewModel::class.java)
        val adapter = WorkoutListAdapter(WorkoutClickHandler(view))
        this.getBinding.workoutLogsList.adapter = adapter
        // Observing with viewLifecycleOwner removes both observers when the view is destroyed, so
        // they never run against a null binding.
        this.viewModel.loadingStateLiveData.observe(this.viewLifecycleOwner, this::applyLoadState)
        this.viewModel.dayItemsLiveData.observe(this.viewLifecycleOwner) { this.submitWorkouts(adapter, it) }
        this.setupRefreshListener()
    }

    /**
     * Holds the fragment's root view only to find its NavController when a workout is started.
     */
    class WorkoutClickHandler(private val view: View) : WorkoutClickListener {
        override fun onDataItemSelected(dataItem: DataItem.WorkoutItem) {
            // Selecting an item needs no action on this screen
        }

        override fun onStartWorkout(workoutId: String, habitTaskId: String) {
            this.view.getNavController().navigateToDirections(
                ActionWorkoutsFragmentDirections.actionToWorkout(workoutId, habitTaskId)
            )
        }
    }
}
