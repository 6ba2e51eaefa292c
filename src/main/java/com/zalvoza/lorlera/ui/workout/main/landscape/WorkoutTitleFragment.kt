/*
 * Shows the workout header: a state label, a countdown progress bar and two text lines, all driven
 * by LiveData from a WorkoutViewModel. The view model comes from a Koin scope under a fixed id, so
 * every fragment using that id shares one instance. onViewCreated subscribes four streams, each
 * feeding a private updater that writes one view. The WorkoutState stream picks the label and the
 * bar colours through applyStyle.
 */
package com.zalvoza.lorlera.ui.workout.main.landscape

import app.ui.binding.ProgressSectionBinding
import app.workout.audio.WorkoutState
import app.workout.state.TimerUiState
import app.workout2.WorkoutViewModel
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class WorkoutTitleFragment : Fragment(R.layout.horizontal_stats) {

    private var _binding: ProgressSectionBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Reuse the shared workout scope, creating it if it does not exist yet
    private val scope: Scope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    /**
     * Resolved once when the fragment object is built, not per view, so a recreated view observes
     * the same view model.
     */
    private val viewModel: WorkoutViewModel = scope.get()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ProgressSectionBinding.bind(view)
        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView before _binding
        // is cleared and never write to a released binding.
        viewModel.scope.observe(viewLifecycleOwner) { state: WorkoutState ->
            updateTitleForState(state)
        }
        viewModel.heartRate.observe(viewLifecycleOwner) { timer ->
            updateProgress(timer)
        }
        // The summary text is written to percentText, while the state label is written to
        // subtitleText.
        viewModel.workoutSummary.observe(viewLifecycleOwner) { summ ->
            updateSubtitle(summ)
        }
        viewModel.restTimer.observe(viewLifecycleOwner) { rest ->
            updateHeading(rest)
        }
        // Registered LiveData values arrive only once the view lifecycle starts, which is after
        // this method returns, so a delivered WorkoutState replaces this placeholder.
        binding.subtitleText.text = "Press start"
    }

    private fun WorkoutTitleFragment.updateTitleForState(state: WorkoutState) {
        // Each state maps to a label, a track colour and an indicator colour. Reps exercises use
        // green_main for both colours, while timed exercises use the lighter green track. Waiting
        // and not-started share one style.
        when (state) {
            is WorkoutState.TimedExerciseState -> {
                applyStyle(
                    "Exercise",
                    requireContext().getColor(R.color.green_track_color),
                    requireContext().getColor(R.color.green_main)
                )
            }

            is WorkoutState.RepsExerciseState -> {
                applyStyle(
                    "Exercise",
                    requireContext().getColor(R.color.green_main),
                    requireContext().getColor(R.color.green_main)
                )
            }

            is WorkoutState.TimedRestState -> {
                applyStyle(
                    "Rest",
                    requireContext().getColor(R.color.red_track_color),
                    requireContext().getColor(R.color.red_main)
                )
            }

            is WorkoutState.WaitingToStartState,
            is WorkoutState.NotStartedState -> {
                applyStyle(
                    "Start set",
                    requireContext().getColor(R.color.green_track_color),
                    requireContext().getColor(R.color.green_main)
                )
            }

            is WorkoutState.PausedState -> {
                applyStyle(
                    "Pause",
                    requireContext().getColor(R.color.yellow_track_color),
                    requireContext().getColor(R.color.yellow_main_skeleton)
                )
            }

            is WorkoutState.TrackingState -> {
                applyStyle(
                    "Processing",
                    requireContext().getColor(R.color.green_track_color),
                    requireContext().getColor(R.color.green_main)
                )
            }

            is WorkoutState.DoneState -> {
                applyStyle(
                    "Submit workout",
                    requireContext().getColor(R.color.green_track_color),
                    requireContext().getColor(R.color.green_main)
                )
            }
        }
    }

    private fun updateProgress(timerState: TimerUiState) {
        val timeElapsedSec = timerState.timeElapsedSec
        val totalTimeSec = timerState.totalTimeSec
        // The bar shows time remaining, counting down. Example: total 60 s and elapsed 15 s give
        // progress 45 with max 60. toInt truncates any fraction.
        binding.progressBar.progress = totalTimeSec.toInt() - timeElapsedSec.toInt()
        binding.progressBar.max = totalTimeSec.toInt()
    }

    private fun updateSubtitle(text: String) {
        binding.percentText.text = text
    }

    private fun updateHeading(text: String) {
        binding.titleText.text = text
    }

    private fun applyStyle(
        setTitleText: String?,
        @ColorInt trackColor: Int?,
        @ColorInt indicatorColor: Int?
    ) {
        // A null argument leaves that part of the header unchanged; every call in
        // updateTitleForState passes all three values.
        setTitleText?.let {
            binding.subtitleText.text = it
        }
        trackColor?.let {
            binding.progressBar.trackColor = it
        }
        indicatorColor?.let {
            binding.progressBar.setIndicatorColor(it)
        }
    }
}
