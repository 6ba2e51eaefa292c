/*
 * Opens EditSetBottomSheet for one workout entry, filled from the view model's entry and weight
 * system.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity
import app.workout.edit.EditSetBottomSheet
import app.workout.edit.EditSetListener
import app.workout2.WorkoutViewModel
import units.WeightConversions

/**
 * Opens the edit sheet for set i only when the view model allows editing it; otherwise nothing is
 * shown. The stored weight is shown in the user's weight system.
 */
fun FragmentActivity.showEditSetSheet(i: Int, workoutViewModel: WorkoutViewModel, editSetListener: EditSetListener) {
    // A set not yet marked done returns before any entry is read.
    if (!workoutViewModel.isExerciseDone(i)) return
    val exerciseEntry = workoutViewModel.getExerciseEntry(i)
    val weightSystem = workoutViewModel.getWeightSystem()
    // A null weight stays null instead of being converted.
    val weight = exerciseEntry.exerciseUiInfo?.weight
    // The sheet is shown under a fixed tag in the activity's fragment manager.
    EditSetBottomSheet(
        exerciseEntry.exerciseUiDetails?.displayName,
        exerciseEntry.exerciseUiInfo?.reps,
        weight?.let { WeightConversions.toDisplayWeight(it, weightSystem) },
        weightSystem,
        editSetListener,
    ).show(supportFragmentManager, "EditSetBottomSheetFragment")
}
