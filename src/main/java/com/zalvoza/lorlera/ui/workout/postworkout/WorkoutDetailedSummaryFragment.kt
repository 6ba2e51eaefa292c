/*
 * Shows the detailed summary of a workout as a list and holds back the enter transition until the
 * first list has been submitted. Its data comes from a ViewModel scoped to the workout summary
 * navigation graph, so every screen in that graph shares one instance. Three observers, all bound
 * to the view lifecycle, split the work: the workout sets the activity toolbar title, the combined
 * items fill the adapter, and the load state decides whether the list or an error toolbar with a
 * message is shown. onDestroyView restores the view insets and detaches the adapter.
 */
package com.zalvoza.lorlera.ui.workout.postworkout

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import api.LoadState
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.workout.Workout
import app.ui.binding.ListScreenBinding3
import org.koin.android.ext.android.inject
import lorlera.ui.workout.ExerciseClickListener
import lorlera.ui.workout.WorkoutAdapter
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as WorkoutRepository
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.navigateToDirections
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.workout4.WorkoutSummaryViewModel
import app.workout4.WorkoutSummaryViewModelFactory

class WorkoutDetailedSummaryFragment : Fragment(R.layout.list_screen_3) {

    private val analytics by inject<AnalyticsTracker>()
    private val previewModel by inject<WorkoutRepository>()
    /**
     * The factory is built from the injected repository and is only used when the graph-scoped
     * ViewModel does not exist yet.
     */
    private val workoutViewModel by navGraphViewModels<WorkoutSummaryViewModel>(R.id.workout_summary_navigation) { WorkoutSummaryViewModelFactory(previewModel) }

    private var _binding: ListScreenBinding3? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ListScreenBinding3.bind(view)
        // Postponed before any observer is registered, so the transition waits until
        // setupPreviewList's observer first delivers items.
        postponeEnterTransition()

        analytics.logScreenView(
            "workout_detailed_summary_view",
            WorkoutDetailedSummaryFragment::class.simpleName!!
        )

        observeWorkout()
        hideEmptyState()
        observeLoadState()
        setupPreviewList()

    }

    private fun hideEmptyState() {
        binding.launchWorkoutPrimary.visibility = View.GONE
    }

    private fun setupPreviewList() {
        val adapter = WorkoutAdapter(
            ExerciseClickListener { item ->
                view?.findNavController()?.navigateToDirections(
                    WorkoutDetailedSummaryFragmentDirections.actionToExerciseDetails(item.exerciseUiDetails?.masterId ?: "")
                )
            }
        )

        // Stops the list from taking part in nested scrolling with its parent.
        binding.workoutPreviewListView.isNestedScrollingEnabled = false
        binding.workoutPreviewListView.adapter = adapter

        workoutViewModel.combinedItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // The postponed transition starts just before the parent's next draw, after the
            // submitted items are laid out; it only starts when the parent is a ViewGroup.
            with(view?.parent) {
                if (this is ViewGroup) doOnPreDraw { startPostponedEnterTransition() }
            }
        }
    }

    private fun observeWorkout() {
        workoutViewModel.workoutLog.observe(viewLifecycleOwner) { it: Workout ->
            val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
            toolbar?.title = it.name
        }
    }

    private fun observeLoadState() {
        workoutViewModel.loadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadState.DATA_ERROR -> {
                    activity?.applyViewInsets()
                    with(binding.toolbar.root) { setVisible() }
                    with(binding.workoutPreviewListView) { setGone() }
                    binding.setTitle(
                        getConnectionErrorMessage(context = requireContext()))
                }

                // Both error states share the default message; only DATA_ERROR uses the connection
                // message.
                LoadState.NETWORK_ERROR,
                LoadState.OTHER_ERROR -> {
                    activity?.applyViewInsets()
                    with(binding.toolbar.root) { setVisible() }
                    with(binding.workoutPreviewListView) { setGone() }
                    binding.setTitle(
                        getDefaultErrorMessage(context = requireContext()))
                }

                LoadState.DONE -> {
                    activity?.applyViewInsets()
                    with(binding.toolbar.root) { setGone() }
                    with(binding.workoutPreviewListView) { setVisible() }
                }

                else -> {
                    activity?.removeViewInsets()
                    with(binding.toolbar.root) { setGone() }
                    with(binding.workoutPreviewListView) { setGone() }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the insets in case the last load state removed them, then drops the adapter
        // before clearing the binding.
        activity?.applyViewInsets()
        binding.workoutPreviewListView.adapter = null
        _binding = null
    }
}
