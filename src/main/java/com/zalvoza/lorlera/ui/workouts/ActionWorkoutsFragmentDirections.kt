/*
 * Builds the navigation step from the workouts screen to the workout preview screen. Each of the
 * three companion factories wraps the same two strings in one private data class. That class's
 * actionId names the navigation action, and its arguments getter packs both strings into a new
 * Bundle under the keys "workoutId" and "habitTaskId" on every read.
 */
package com.zalvoza.lorlera.ui.workouts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

class ActionWorkoutsFragmentDirections private constructor() {
    private data class ActionWorkoutsFragmentToWorkoutPreviewFragment(
        val workoutId: String,
        val habitTaskId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_workoutsFragment_to_workoutPreviewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("workoutId", this.workoutId)
                result.putString("habitTaskId", this.habitTaskId)
                return result
            }
    }

    companion object {
        /**
         * The three factories build identical directions from the same inputs, so callers can use
         * any one of them.
         */
        fun actionToHabitTask(workoutId: String, habitTaskId: String): NavDirections =
            ActionWorkoutsFragmentToWorkoutPreviewFragment(workoutId, habitTaskId)
        fun actionToWorkout(workoutId: String, habitTaskId: String): NavDirections =
            ActionWorkoutsFragmentToWorkoutPreviewFragment(workoutId, habitTaskId)
        fun toWorkoutPreview(workoutId: String, habitTaskId: String): NavDirections =
            ActionWorkoutsFragmentToWorkoutPreviewFragment(workoutId, habitTaskId)
    }
}
