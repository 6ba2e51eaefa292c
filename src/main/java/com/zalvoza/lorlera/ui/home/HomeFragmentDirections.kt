/*
 * Builds the NavDirections for navigating from the home screen. Two factories give action-only
 * directions with no arguments, and two give a direction to the workout preview that carries a
 * workout id and a habit task id in its Bundle. The private constructor leaves the companion
 * factories as the only entry points.
 */
package com.zalvoza.lorlera.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class HomeFragmentDirections private constructor() {

    /**
     * Equality and hash are based on both ids, so two directions to the same workout and task
     * compare equal.
     */
    private class ActionHomeFragmentToWorkoutPreviewFragment(private val workoutId: String, private val habitTaskId: String) : NavDirections {

        override val actionId: Int = R.id.action_homeFragment_to_workoutPreviewFragment

        /**
         * A new Bundle is built on each read, under the keys "workoutId" and "habitTaskId".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("workoutId", workoutId)
                result.putString("habitTaskId", habitTaskId)
                return result
            }

        override fun equals(other: Any?) : Boolean {
            if (this === other)
                return true

            if (other !is ActionHomeFragmentToWorkoutPreviewFragment)
                return false

            if (workoutId != other.workoutId)
                return false

            if (habitTaskId != other.habitTaskId)
                return false

            return true
        }

        override fun hashCode() : Int {
            var result = workoutId.hashCode()
            // Combines the two string hashes with the usual multiplier of 31, in line with equals.
            result = 31 * result + habitTaskId.hashCode()
            return result
        }

        override fun toString() : String {
            return "ActionHomeFragmentToWorkoutPreviewFragment(workoutId=$workoutId, habitTaskId=$habitTaskId)"
        }
    }

    companion object {
        fun profileAction(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_profile)
        /**
         * workoutAction and actionToWorkoutPreview build identical directions, so results from
         * either factory compare equal.
         */
        fun workoutAction(workoutId: String, habitTaskId: String): NavDirections =
            ActionHomeFragmentToWorkoutPreviewFragment(workoutId, habitTaskId)
        

        fun actionToWorkoutPreview(workoutId: String, habitTaskId: String) : NavDirections =
            ActionHomeFragmentToWorkoutPreviewFragment(workoutId, habitTaskId)

        fun actionWithoutArgs(): NavDirections = ActionOnlyNavDirections(R.id.action_global_without_args)
    }
}
