/*
 * Runs the active workout screen. onCreate registers a back handler that asks for confirmation
 * before discarding, starts the workout service if it is not active, and starts the workout in the
 * shared view model from the navigation arguments. Once the view exists, LiveData events from the
 * view model open or close bottom sheets and trigger navigation, while the WorkoutEntryCallbacks
 * methods forward input to the view model as WorkoutAction dispatches. onDestroy ends the workout
 * if it is inactive, stops the service and closes the Koin scope it shares with other workout
 * screens.
 */
package com.zalvoza.lorlera.ui.workout.main

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.workout.content.DeltaSetUserFeedback
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.workout.v3.ActiveWorkoutServiceV3
import com.zalvoza.shared.data.workout.WeightSystem
import app.exercise.WorkoutEntryCallbacks
import app.workout.edit.EditBottomSheetFragment
import app.workout.edit.EditSetListener
import app.ui.dialog.navigate
import app.ui.dialog.showEditSetSheet
import app.ui.dialog.showSignOutConfirmDialog
import app.ui.dialog.showToast
import app.workout.ui.FeedbackBottomSheetFragment as DeltaSetFeedbackBottomSheetFragment
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.core.AppPrefs
import units.WeightConversions
import workout.WorkoutArgs
import app.workout2.WorkoutViewModel
import app.workout3.WorkoutAction

class WorkoutFragment : Fragment(R.layout.fragment_workout_container), WorkoutEntryCallbacks {
    /**
     * The sheet currently on screen, kept so that a later event with a negative index can dismiss
     * it; each new sheet replaces this reference.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null
    private val analytics: AnalyticsTracker by inject()
    /**
     * Reuses the "WorkoutScopeId" scope if present and otherwise creates it; this fragment closes
     * it in onDestroy, so a screen that asks for the same id afterwards gets a new scope.
     */
    private val workoutScope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    private val workoutViewModel: WorkoutViewModel = workoutScope.get()
    private val sessionViewModel: WorkoutArgs by navArgs()

    private fun dismissBottomSheet() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so back presses come here instead of leaving the screen
        // directly; it is registered with this fragment as owner, so it is removed when the
        // fragment is destroyed.
        val discardCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                analytics.logEvent("post_workout_discard_tapped", null)
                showSignOutConfirmDialog(requireContext()) {
                    onWorkoutEndConfirmed()
                    analytics.logEvent("workout_end_workout_confirmed", null)
                    // The stored last workout log is cleared and the discard is dispatched before
                    // popping, so both happen while the scope and view model are still open.
                    AppPrefs.clearLastWorkoutLog(CoPilotApplication.application)
                    workoutViewModel.dispatchAction(WorkoutAction.DiscardWorkout)
                    findNavController().popBackStack()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            discardCallback,
        )

        // Start the active workout service if it is not running yet
        if (!ActiveWorkoutServiceV3.activeFlow.value) {
            requireActivity().startService(
                ActiveWorkoutServiceV3.createStartIntent(CoPilotApplication.application, MainActivity::class.java),
            )
        }

        // Runs on each onCreate, using the user and trainer ids, the workout, the weight system
        // and the entries from the navigation arguments.
        workoutViewModel.startWorkout(
            sessionViewModel.profile.userId,
            sessionViewModel.profile.trainerId,
            sessionViewModel.workout,
            sessionViewModel.profile.preferredWeightSystem,
            sessionViewModel.entries.toList(),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs before the service check and the scope close, so the view model still exists when
        // it is called.
        workoutViewModel.endWorkoutIfInactive()

        // Stop the active workout service if it is still running
        if (ActiveWorkoutServiceV3.activeFlow.value) {
            requireActivity().startService(ActiveWorkoutServiceV3.createStopIntent(CoPilotApplication.application))
        }
        workoutScope.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the sheet reference along with the view; the sheet itself is not dismissed here.
        bottomSheet = null
    }

    override fun findDeltaSet(setId: String) = workoutViewModel.getDeltaSet(setId)

    override fun submitUserFeedback(index: Int, deltaSetUserFeedback: DeltaSetUserFeedback) {
        workoutViewModel.dispatchAction(WorkoutAction.UpdateExerciseFeedback(index, deltaSetUserFeedback))
    }

    override fun getExerciseEntry(index: Int): ExerciseEntry = workoutViewModel.getExerciseEntry(index)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCompletionEvents()
        observeNavigationEvents()

        if (CoPilotApplication.isFreemiumUser()) {
            showToast(requireContext(), getString(R.string.workout_guest_notice))
        }
    }

    private fun observeNavigationEvents() {
        workoutViewModel.syncEvent.observe(viewLifecycleOwner, EventObserver { index: Int ->
            if (index > -1) {
                // Landscape is detected only by the presence of a fragment tagged
                // "landscape.WorkoutFragment" in this screen's container.
                val isLandscape = childFragmentManager.findFragmentByTag("landscape.WorkoutFragment") != null
                // In landscape the sheet gets a flag telling whether the index differs from the selected one
                val currentIndex = workoutViewModel.selectedIndex.value
                // For example, index 2 with selection 2 gives false, while selection 4 or no
                // selection gives true; in portrait the one-argument constructor is used.
                bottomSheet = if (isLandscape) EditBottomSheetFragment(index, currentIndex == null || index != currentIndex) else EditBottomSheetFragment(index)
                // Shown through the activity's fragment manager, not this fragment's child
                // manager.
                bottomSheet?.show(requireActivity().supportFragmentManager, "EditBottomSheetFragment")
                return@EventObserver
            }
            // A negative index closes whichever sheet is held, whether it is an edit sheet or a
            // feedback sheet.
            bottomSheet?.dismiss()
            bottomSheet = null
        })

        workoutViewModel.finishEvent.observe(viewLifecycleOwner, EventObserver { index ->
            if (index > -1) {
                // Read once when the event arrives, so weights entered in this sheet are converted
                // with the system in force at that moment.
                val weightSystem = workoutViewModel.weightSystem
                requireActivity().showEditSetSheet(
                    index,
                    workoutViewModel,
                    EditSetListener { reps, weight ->
                        applyWeightInput(index, weightSystem, reps, weight)
                    },
                )
            }
        })

        // Error events are routed to the replace-exercise screen for the given index; a negative
        // index is ignored there.
        workoutViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(::navigateToReplaceExercise))
    }

    /**
     * No-op hook invoked once ending the workout has been confirmed.
     */
    private fun onWorkoutEndConfirmed() {}

    private fun observeCompletionEvents() {
        workoutViewModel.navigateEvent.observe(viewLifecycleOwner, EventObserver(::handleDeltaSetSelection))
    }

    private fun handleDeltaSetSelection(exerciseIndex: Int) {
        // A non-negative index opens the feedback sheet, and -1 or below closes the current sheet.
        if (exerciseIndex > -1) {
            showDeltaSetFeedback(exerciseIndex)
        } else {
            dismissBottomSheet()
        }
    }

    private fun showDeltaSetFeedback(exerciseIndex: Int) {
        // Passes this fragment to the sheet; the callback overrides in this fragment forward to
        // the view model.
        bottomSheet = DeltaSetFeedbackBottomSheetFragment(exerciseIndex, this).apply {
            show(requireActivity().supportFragmentManager, "DeltaSetFeedbackBottomSheetFragment")
        }
    }

    private fun navigateToReplaceExercise(index: Int) {
        if (index > -1) {
            // The orientation reaches the replace screen as the string "landscape" or "portrait"
            // in the content argument, using the same tag check as the edit sheet.
            val isLandscape = childFragmentManager.findFragmentByTag("landscape.WorkoutFragment") != null
            navigate(
                findNavController(),
                WorkoutFragmentDirections.toReplaceExercise(index, if (isLandscape) "landscape" else "portrait"),
            )
        }
    }

    /**
     * A null weight stays null, and a non-null one is converted from the given display weight
     * system to storage units before the EditExercise action is dispatched; reps pass through
     * unchanged.
     */
    private fun applyWeightInput(index: Int, weightSystem: WeightSystem, reps: Int?, weight: Float?) {
        workoutViewModel.dispatchAction(
            WorkoutAction.EditExercise(index, reps, weight?.let { WeightConversions.toStorageWeight(it, weightSystem) }),
        )
    }

    override fun advanceExercise() = workoutViewModel.dispatchAction(WorkoutAction.ResumeWorkout)
    override fun previousExercise() = workoutViewModel.dispatchAction(WorkoutAction.PauseWorkout)
    override fun toggleStatus() = workoutViewModel.dispatchAction(WorkoutAction.ShowFeedbackSheet(-1))

    companion object
}
