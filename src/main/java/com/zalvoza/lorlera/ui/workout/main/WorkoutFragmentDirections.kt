/*
 * Builds the navigation directions used from the workout screen as static factories on a companion
 * object.
 */
package com.zalvoza.lorlera.ui.workout.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class WorkoutFragmentDirections {

    companion object {
        /** Ends the workout: the post-workout screen and then the summary follow. */
        fun toWorkoutSummary(): NavDirections = ActionOnlyNavDirections(R.id.action_workout_to_post_workout)
        fun toWorkoutComplete(): NavDirections = ActionOnlyNavDirections(R.id.action_workout_to_post_workout)
        

        fun toReplaceExercise(
            exerciseIndex: Int,
            content: String,
        ): NavDirections = ActionWorkoutFragmentToReplaceExerciseFragment(exerciseIndex, content)

        fun defaultAction(): NavDirections = ActionOnlyNavDirections(R.id.defaultAction)

        /**
         * Its Bundle uses the keys "exerciseIndex" and "content", which the destination must read
         * under the same names; for example, toReplaceExercise(3, "portrait") yields
         * exerciseIndex=3 and content="portrait".
         */
        private data class ActionWorkoutFragmentToReplaceExerciseFragment(private val exerciseIndex: Int, private val content: String) : NavDirections {
            override val actionId = R.id.action_workoutFragment_to_replaceExerciseFragment

            override val arguments: Bundle
                get() = Bundle().apply {
                    putInt("exerciseIndex", exerciseIndex)
                    putString("content", content)
                }
        }
    }
}
