/*
 * Builds the direction from the detailed workout summary to an exercise summary, carrying the
 * exercise master id as a string under the key exerciseMasterId.
 */
package com.zalvoza.lorlera.ui.workout.postworkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class WorkoutDetailedSummaryFragmentDirections private constructor() {
  private data class ActionWorkoutDetailedSummaryFragmentToExerciseSummaryFragment(
    val exerciseMasterId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_workoutDetailedSummaryFragment_to_exerciseSummaryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("exerciseMasterId", this.exerciseMasterId)
        return result
      }
  }

  public companion object ActionFactory {
    /**
     * Builds the same private data class as the longer-named factory below, so both return equal
     * objects for the same id, because data class equality compares that id.
     */
    public fun actionToExerciseDetails(exerciseMasterId: String): NavDirections =
        ActionWorkoutDetailedSummaryFragmentToExerciseSummaryFragment(exerciseMasterId)
    
    public fun actionWorkoutDetailedSummaryFragmentToExerciseSummaryFragment(
      exerciseMasterId: String,
    ): NavDirections =
        ActionWorkoutDetailedSummaryFragmentToExerciseSummaryFragment(exerciseMasterId)
  }
}
