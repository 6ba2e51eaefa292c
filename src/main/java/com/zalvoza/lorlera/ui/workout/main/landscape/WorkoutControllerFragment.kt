/*
 * Runs the landscape workout status panel from the shared workout view model. The current workout
 * state sets the main button's label and the set button's icon. Timer updates drive the progress
 * bar and elapsed-time text, and biometrics fill in or hide heart rate and calories. Click
 * handlers read viewModel.scope.value at the moment of the tap to pick which WorkoutAction to
 * dispatch or where to navigate, logging an analytics event on most paths. User and trainer
 * details come from HomeViewModel and are cached in fields. All view wiring happens in
 * onViewCreated, after onCreateView has inflated the binding.
 */
package com.zalvoza.lorlera.ui.workout.main.landscape

import app.workout3.WorkoutAction
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.lorlera.ui.workout.main.WorkoutFragmentDirections
import com.zalvoza.lorlera.ui.workout.main.portrait.WorkoutFragment
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.user.User
import com.zalvoza.shared.data.workout.WorkoutBiometrics
import app.ui.binding.StatusPanelBinding
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setGone
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import app.ui.dialog.showDestructiveConfirmDialog
import app.home2.HomeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.workout.audio.WorkoutState
import app.workout.state.TimerUiState
import app.workout2.WorkoutViewModel

/**
 * Landscape workout controls: set and workout buttons, timer progress, biometrics
 * and shortcuts to chat, settings and the portrait layout.
 */
class WorkoutControllerFragment : Fragment(R.layout.status_panel) {

    private var binding: StatusPanelBinding? = null
    private val analytics: AnalyticsTracker by inject()

    private val session: HomeViewModel by inject()
    /**
     * Same lookup-or-create of the workout scope as the exercise list, so both fragments get the
     * WorkoutViewModel from one scope.
     */
    private val scope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    private val viewModel = scope.get<WorkoutViewModel>()
    /**
     * These start empty or null and are filled in by onUserAndTrainerLoaded once the user/trainer
     * pair arrives.
     */
    private var trainerId: String? = ""
    private var trainerFirstName: String? = ""
    private var trainerHeadshotUrl: String? = null
    private var userId: String? = null

    private fun requireBinding() = binding!!

    /**
     * A null on either side of the pair leaves the previously stored values as they were. The chat
     * button is enabled only once a user is present.
     */
    private fun onUserAndTrainerLoaded(v: Pair<User?, Trainer?>) {
        val user = v.first

        if (user != null) {
            userId = user.userId

            // The safe call makes this a no-op if the view has already been destroyed.
            binding?.chatButton?.isEnabled = true
        }

        val trainer = v.second
        if (trainer != null) {
            trainerId = trainer.trainerId
            trainerFirstName = trainer.firstName
            trainerHeadshotUrl = trainer.headshotUrl
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StatusPanelBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The setup calls below use requireBinding, so they depend on onCreateView having run;
     * observers use viewLifecycleOwner so they stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ----- Observe ViewModel state -----
        viewModel.scope.observe(viewLifecycleOwner) { applyWorkoutState(it) }
        viewModel.timerState.observe(viewLifecycleOwner) { updateTimerProgress(it) }

        viewModel.workoutEntries.observe(viewLifecycleOwner) { updateBiometrics(it) }

        setupChatButton()

        setupSettingsButton()

        setupSetButton()

        setupWorkoutControlButton()


        observeUserAndTrainer()

        setupRotationButton()

    }

    // Helper to apply state transitions
    private fun applyWorkoutState(state: WorkoutState) {
        // Because this when is used as a value and has no else, every WorkoutState subtype must be
        // listed here. PausedState is the only state that gets the resume icon and the "end
        // workout" label.
        val (buttonTextRes, iconRes) = when (state) {
            is WorkoutState.TimedExerciseState -> Pair(
                R.string.end_set,
                R.drawable.ic_arrow_forward
            )

            is WorkoutState.RepsExerciseState -> Pair(
                R.string.end_set,
                R.drawable.ic_arrow_forward
            )

            is WorkoutState.TimedRestState -> Pair(
                R.string.skip_rest,
                R.drawable.ic_arrow_forward
            )

            is WorkoutState.WaitingToStartState,
            is WorkoutState.NotStartedState -> Pair(
                R.string.ready,
                R.drawable.ic_arrow_forward
            )

// Paused
            is WorkoutState.PausedState -> Pair(
                R.string.end_workout,
                R.drawable.ic_resume
            )

            is WorkoutState.TrackingState -> Pair(
                R.string.text_go,
                R.drawable.ic_arrow_forward
            )
            is WorkoutState.DoneState -> Pair(
                R.string.end,
                R.drawable.ic_arrow_forward
            )

        }

        // Uses the default enabled = true, so every state change re-enables the main button.
        applyButtonState(buttonTextRes, iconRes)

    }

    private fun updateTimerProgress(timer: TimerUiState) {
        val value = timer.timeElapsedSec
        val totalValue = timer.totalTimeSec

        // For example, totalTimeSec 90 and timeElapsedSec 30 fill the bar to 30 of 90 and show
        // "00:30".
        requireBinding().progressIndicator.max = totalValue.toInt()
        requireBinding().progressIndicator.progress = value.toInt()

        requireBinding().messageText.text = DateUtils.formatElapsedTime(value)
    }

    private fun updateBiometrics(b: WorkoutBiometrics) {
        // "%.0f" rounds the value, so 72.6 shows as "73". A NaN reading would format as "NaN", but
        // the next lines hide the view in that case.
        requireBinding().heartRateText.text = String.format("%.0f", b.heartRate)
        if(b.heartRate.isNaN()){
            requireBinding().heartRateText.setGone()
        } else{
            requireBinding().heartRateText.setVisible()
        }
        // toInt truncates, so 152.9 calories shows as "152". The view is hidden when the value is
        // NaN.
        requireBinding().caloriesText.text = if (b.calories.isNaN()) "NaN" else b.calories.toInt().toString()
        if(b.calories.isNaN()){
            requireBinding().caloriesText.setGone()
        } else{
            requireBinding().caloriesText.setVisible()
        }
    }

    /** Coach chat **/
    private fun setupChatButton() {

        requireBinding().chatButton.setOnSafeClickListener(1000) { view ->
            onChatClicked(view)
        }

    }

    private fun onChatClicked(view: View) {
        analytics.logEvent("workout_coach_chat_tapped", null)
        // Freemium users are sent to their profile instead of the chat screen.
        if(CoPilotApplication.isFreemiumUser()){
            findNavController().navigateToDirections(GlobalActions.toProfile())
        }else{
            findNavController().navigateToDirections(GlobalActions.toChatMessage())
        }
    }


    /** Settings **/
    private fun setupSettingsButton() {

        requireBinding().settingsButton.setOnSafeClickListener(1000) { view ->
            onSettingsClicked(view)
        }

    }

    private fun onSettingsClicked(view: View) {
        analytics.logEvent("workout_coach_chat_tapped", null)
        findNavController().navigateToDirections(GlobalActions.toFeedback())
    }


    /** Switch to the portrait layout **/
    private fun setupRotationButton() {

        requireBinding().screenRotationButton.setVisible()
        requireBinding().screenRotationButton.setOnSafeClickListener(1000) { view ->
            onRotationClicked(view)
        }

    }

    private fun onRotationClicked(view: View) {
        analytics.logEvent("screen_rotation_tapped", null)
        // Replaces the landscape screen in the workout screen's container with the portrait one;
        // with no parent fragment nothing happens.
        parentFragment?.parentFragmentManager?.commit {
            // Reordering lets the fragment manager optimise the replace as a single transaction.
            setReorderingAllowed(true)
            replace(R.id.workout_container, WorkoutFragment(), "portrait.WorkoutFragment")
        }
    }

    /** pause/resume workout **/
    private fun setupSetButton() {

        requireBinding().setControlButton.setOnSafeClickListener(250) { view ->
            onSetControlClicked(view)
        }

    }

    private fun onSetControlClicked(view: View) {
        // The decision uses the state at click time. Only PausedState resumes; any other state,
        // including a null before the first value arrives, pauses.
        if (viewModel.scope.value is WorkoutState.PausedState) {
            analytics.logEvent("workout_resume_tapped", null)
            viewModel.dispatchAction(WorkoutAction.ResumeWorkout)
        } else {
            analytics.logEvent("workout_pause_tapped", null)
            viewModel.dispatchAction(WorkoutAction.PauseWorkout)
        }
    }

    /** Start/stop set **/
    private fun setupWorkoutControlButton() {

        requireBinding().workoutControlButton.setOnSafeClickListener(250) { view ->
            onWorkoutControlClicked(view)
        }

    }

    private fun onWorkoutControlClicked(view: View) {
        // A null state before the first emission matches no "is" branch and falls into else, which
        // starts a timed set.
        when (viewModel.scope.value) {
            is WorkoutState.TimedExerciseState -> {
                analytics.logEvent("workout_end_set_tapped", null)
                // Ending a timed set early dispatches the same action used when the exercise timer
                // expires.
                viewModel.dispatchAction(WorkoutAction.ExerciseTimerExpired)
            }

            is WorkoutState.RepsExerciseState -> {
                analytics.logEvent("workout_end_set_tapped", null)
                viewModel.dispatchAction(WorkoutAction.CompleteSet())
            }

            is WorkoutState.TimedRestState -> {
                analytics.logEvent("workout_skip_rest_tapped", null)
                viewModel.dispatchAction(WorkoutAction.SkipRest)
            }

            is WorkoutState.PausedState -> {
                // In the paused state this button reads "end workout", and ending the workout only
                // proceeds after the user confirms in the dialog.
                requireContext().showDestructiveConfirmDialog { onEndWorkoutConfirmed() }
            }

            is WorkoutState.DoneState -> {
                analytics.logEvent("workout_complete_workout_tapped", null)
                findNavController().navigateToDirections(WorkoutFragmentDirections.toWorkoutComplete())
            }

            is WorkoutState.TrackingState -> {
            }


            else -> {
                // Not started / waiting to start
                analytics.logEvent("workout_start_set_tapped", null)
                viewModel.dispatchAction(WorkoutAction.StartTimedSet(dictate = false))
            }
        }
    }

    private fun onEndWorkoutConfirmed() {
        analytics.logEvent("workout_end_workout_confirmed", null)
        // The view model receives EndWorkout before navigation leaves this screen.
        viewModel.dispatchAction(WorkoutAction.EndWorkout)
        findNavController().navigateToDirections(WorkoutFragmentDirections.toWorkoutComplete())
    }


    /**
     * A null text resource leaves both the label and the enabled flag unchanged. A null icon
     * leaves the set button's icon as it is.
     */
    private fun applyButtonState(buttonTextRes: Int?, iconRes: Int?, enabled: Boolean = true) {
        buttonTextRes?.let {
            requireBinding().workoutControlButton.text = getString(it)
            requireBinding().workoutControlButton.isEnabled = enabled
        }
        iconRes?.let {
            requireBinding().setControlButton.icon = ContextCompat.getDrawable(requireContext(), it)
        }
    }


    private fun observeUserAndTrainer() {
        // equipmentSummary delivers the Pair of User? and Trainer? that onUserAndTrainerLoaded
        // unpacks.
        session.equipmentSummary.observe(viewLifecycleOwner) { e ->
            onUserAndTrainerLoaded(e)
        }

    }
}
