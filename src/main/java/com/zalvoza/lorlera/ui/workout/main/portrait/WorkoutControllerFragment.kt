/*
 * Drives the portrait workout control strip by mirroring WorkoutViewModel's LiveData streams into
 * the progress-actions layout. The workout state sets the main button's label and the side
 * button's icon, the timer fills the progress bar and elapsed-time text, the exercise index
 * enables the skip buttons, and biometrics show heart rate and calories. Taps go the other way:
 * each logs an analytics event and dispatches a WorkoutAction chosen from the state value current
 * at tap time, or navigates to the summary. All view access goes through a binding that exists
 * only between onCreateView and onDestroyView.
 */
package com.zalvoza.lorlera.ui.workout.main.portrait

import app.analytics.AnalyticsTracker
import app.workout3.WorkoutAction
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.workout.main.WorkoutFragmentDirections
import com.zalvoza.shared.data.workout.WorkoutBiometrics
import app.ui.binding.ProgressActionsBinding
import app.ui.dialog.navigate
import app.ui.dialog.setGone
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import app.ui.dialog.showDestructiveConfirmDialog
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.workout.audio.WorkoutState
import app.workout.state.TimerUiState
import app.workout2.WorkoutViewModel

class WorkoutControllerFragment : Fragment(R.layout.progress_actions) {

    /**
     * Non-null only between onCreateView and onDestroyView; every view update below reads it
     * through requireBinding.
     */
    private var binding: ProgressActionsBinding? = null
    /**
     * Resolved on first use, so nothing is fetched until the first analytics event is logged.
     */
    private val tracker by lazy { getKoin().get<AnalyticsTracker>() }
    // Reuse the shared workout scope if it already exists, otherwise create it
    private val workoutScope: Scope =
        getKoin().getScopeOrNull("WorkoutScopeId")
            ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    /**
     * Resolved once, when the fragment is constructed, from the shared workout scope above.
     */
    private val viewModel: WorkoutViewModel = workoutScope.get()

    /**
     * Throws if called while no view exists; the observers in onViewCreated are tied to
     * viewLifecycleOwner, so they stop delivering when the view goes away.
     */
    private fun requireBinding() = binding!!

    /**
     * Every state sets the main button's label, and all but PausedState show the stop icon on the
     * side button; only TrackingState disables the main button.
     */
    private fun applyWorkoutState(state: WorkoutState) {
        when (state) {
            is WorkoutState.TimedExerciseState -> updateControlButton(R.string.end_set, R.drawable.stop)
            is WorkoutState.RepsExerciseState -> updateControlButton(R.string.end_set, R.drawable.stop)
            is WorkoutState.TimedRestState -> updateControlButton(R.string.skip_rest, R.drawable.stop)
            is WorkoutState.WaitingToStartState -> updateControlButton(R.string.start_workout, R.drawable.stop)
            is WorkoutState.NotStartedState -> updateControlButton(R.string.start_workout, R.drawable.stop)
            is WorkoutState.PausedState -> updateControlButton(R.string.end_workout, R.drawable.resume)
            is WorkoutState.TrackingState -> updateControlButton(R.string.reading_biometrics, R.drawable.stop, enabled=false)
            is WorkoutState.DoneState -> updateControlButton(R.string.workout_summary, R.drawable.stop)
        }
    }

    private fun updateProgress(state: TimerUiState) {
        val (currentProgressSeconds, totalSeconds) = state.timeElapsedSec to state.totalTimeSec
        // The max is set before the progress so the new progress is not clamped to the previous
        // max.
        requireBinding().progressIndicator.max = totalSeconds.toInt()
        requireBinding().progressIndicator.progress = currentProgressSeconds.toInt()
        // Shows elapsed seconds as clock text, e.g. 95 seconds becomes "01:35".
        requireBinding().messageText.text = DateUtils.formatElapsedTime(currentProgressSeconds)
    }

    /**
     * The view model returns the skip targets for the current index: getExerciseRepCount gives the
     * backward target and getExerciseSetCount the forward one. Each button is enabled only when
     * its target differs from the current index, e.g. current 3 with a forward target of 3
     * disables skip-next.
     */
    private fun updateSkipButtons(currentIndex: Int) {
        val previousRenderableIndex = viewModel.getExerciseRepCount(currentIndex)
        val nextRenderableIndex = viewModel.getExerciseSetCount(currentIndex)

        if (currentIndex != previousRenderableIndex) {
            requireBinding().skipPreviousButton.apply {
                isEnabled = true
                // A new listener is set on each index update, so a tap skips to the target
                // computed for the latest index.
                setOnSafeClickListener(throttleMillis = 250) {
                    onSkipBackward(previousRenderableIndex, it)
                }
            }
        } else {
            requireBinding().skipPreviousButton.isEnabled = false
        }

        if (currentIndex != nextRenderableIndex) {
            requireBinding().skipNextButton.apply {
                isEnabled = true
                setOnSafeClickListener(throttleMillis = 250) {
                    onSkipForward(nextRenderableIndex, it)
                }
            }
        } else {
            requireBinding().skipNextButton.isEnabled = false
        }
    }

    private fun onSkipBackward(index: Int, view: View) {
        tracker.logEvent("skip_backwards_tapped", null)
        viewModel.dispatchAction(WorkoutAction.SkipToExercise(index))
    }

    private fun onSkipForward(index: Int, view: View) {
        tracker.logEvent("skip_forwards_tapped", null)
        viewModel.dispatchAction(WorkoutAction.SkipToExercise(index))
    }

    /**
     * Registers a view-lifecycle observer on workoutEntries that renders every emitted value
     * through showBiometrics; the lambda's parameter shadows the method's own.
     */
    private fun observeBiometrics(biometrics: WorkoutBiometrics) {
        viewModel.workoutEntries.observe(viewLifecycleOwner) { biometrics -> showBiometrics(biometrics) }
    }

    private fun showBiometrics(biometrics: WorkoutBiometrics) {
        // Formats with no decimals, so 72.6 displays as "73"; a NaN reading hides the view
        // instead.
        requireBinding().heartRateText.text = String.format("%.0f", biometrics.heartRate)
        if (biometrics.heartRate.isNaN()) {
            requireBinding().heartRateText.setGone()
        } else {
            requireBinding().heartRateText.setVisible()
        }
        // Calories are truncated, not rounded, so 12.9 shows "12"; NaN text is set but the view is
        // then hidden.
        requireBinding().caloriesText.text = "${if (biometrics.calories.isNaN()) "NaN" else "${biometrics.calories.toInt()}"}"
        if (biometrics.calories.isNaN()) {
            requireBinding().caloriesText.setGone()
        } else {
            requireBinding().caloriesText.setVisible()
        }
    }

    private fun setupControlButton() {
        requireBinding().setControlButton.setOnSafeClickListener(throttleMillis = 250) {
            onPauseResumeClick(it)
        }
    }

    private fun onPauseResumeClick(view: View) {
        // Reads the state at tap time, so every non-paused state, including not-started and done,
        // dispatches PauseWorkout.
        val state = viewModel.scope.value
        if (state is WorkoutState.PausedState) {
            // Resume
            tracker.logEvent("workout_resume_tapped", null)
            viewModel.dispatchAction(WorkoutAction.ResumeWorkout)
        } else {
            // Pause
            tracker.logEvent("workout_pause_tapped", null)
            viewModel.dispatchAction(WorkoutAction.PauseWorkout)
        }
    }

    private fun setupWorkoutButton() {
        requireBinding().workoutControlButton.setOnSafeClickListener(throttleMillis = 250) {
            onWorkoutButtonClick(it)
        }
    }

    /**
     * The action depends on the state at tap time, which matches the label set by
     * applyWorkoutState for the same state.
     */
    private fun onWorkoutButtonClick(view: View) {
        when (viewModel.scope.value) {
            is WorkoutState.TimedExerciseState -> {
                tracker.logEvent("workout_end_set_tapped", null)
                // Ending a timed set early is reported as its timer expiring.
                viewModel.dispatchAction(WorkoutAction.ExerciseTimerExpired)
            }
            is WorkoutState.RepsExerciseState -> {
                tracker.logEvent("workout_end_set_tapped", null)
                viewModel.dispatchAction(WorkoutAction.CompleteSet())
            }
            is WorkoutState.TimedRestState -> {
                tracker.logEvent("workout_skip_rest_tapped", null)
                viewModel.dispatchAction(WorkoutAction.SkipRest)
            }
            is WorkoutState.PausedState -> {
                // Ending from pause needs confirmation; nothing is dispatched unless the dialog's
                // confirm callback runs.
                requireContext().showDestructiveConfirmDialog { confirmEndWorkout() }
            }
            is WorkoutState.TrackingState -> {
                // No-op while reading
            }
            is WorkoutState.DoneState -> {
                tracker.logEvent("workout_complete_workout_tapped", null)
                navigate(
                    findNavController(),
                    WorkoutFragmentDirections.toWorkoutSummary()
                )
            }
            else -> {
                // Reached for WaitingToStartState and NotStartedState, the states labelled
                // start_workout.
                tracker.logEvent("workout_start_set_tapped", null)
                viewModel.dispatchAction(WorkoutAction.StartTimedSet(false))
            }
        }
    }

    private fun confirmEndWorkout() {
        tracker.logEvent("workout_end_workout_confirmed", null)
        // EndWorkout is dispatched before navigating, so the summary opens after the end action
        // has been sent.
        viewModel.dispatchAction(WorkoutAction.EndWorkout)
        navigate(
            findNavController(),
            WorkoutFragmentDirections.toWorkoutSummary()
        )
    }

    private fun updateControlButton(
        @StringRes buttonTextRes: Int?,
        @DrawableRes iconRes: Int?,
        enabled: Boolean = true
    ) {
        // The enabled flag is applied only together with a label, so a call without text leaves
        // the button's enabled state as it was; the default of true re-enables the button after
        // TrackingState.
        if (buttonTextRes != null) {
            requireBinding().workoutControlButton.text = getString(buttonTextRes)
            requireBinding().workoutControlButton.isEnabled=enabled
        }

        // A null icon leaves the side button's current icon in place.
        if (iconRes != null) {
            requireBinding().setControlButton.icon = ContextCompat.getDrawable(
                requireContext(),
                iconRes
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here rather than by the layout id passed to the constructor, so the binding
        // owns the returned root.
        binding = ProgressActionsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views while it stays
        // alive, e.g. on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // State, timer, index and biometrics observers all follow viewLifecycleOwner, so they end
        // with the view and resubscribe when the view is recreated.
        viewModel.scope.observe(viewLifecycleOwner) {
            applyWorkoutState(it)
        }

        viewModel.timerState.observe(viewLifecycleOwner) { timerState ->
            updateProgress(timerState)
        }

        // connectionState is taken here as the current exercise index used to compute skip
        // targets.
        viewModel.connectionState.observe(viewLifecycleOwner) { currentExerciseIndex ->
            updateSkipButtons(currentExerciseIndex)
        }

        viewModel.workoutEntries.observe(viewLifecycleOwner) { biometrics ->
            observeBiometrics(biometrics)
        }

        // Click listeners are set after the observers; their handlers read the view model's
        // current state value when tapped.
        setupControlButton()
        setupWorkoutButton()

    }
}
