/*
 * Builds the navigation directions that leave the progress screen, either as a bare action id or
 * as an action that carries an exercise and a weight system to the exercise details destination.
 * The public companion functions are the only way to get instances, because the outer class has a
 * private constructor and the argument-carrying class is private. The argument-carrying directions
 * are compared, hashed and printed by their two values, so two directions built from equal inputs
 * count as equal.
 */
package com.zalvoza.lorlera.ui.progress.exercise.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem
import java.io.Serializable

abstract class ProgressToExerciseDetailsDirections private constructor() {
    /**
     * Holds both arguments and turns them into a Bundle only when the navigation component reads
     * arguments.
     */
    private class ActionToExerciseDetails(
        private val exerciseInfo: ExerciseInfo,
        private val weightSystem: WeightSystem
    ) : NavDirections {
        override val actionId: Int = R.id.action_progressTo_exerciseDetails

        /**
         * A new Bundle is built on each read, with the keys "exerciseInfo" and "weightSystem".
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The type check runs at runtime: Parcelable is tried first, then Serializable,
                // and any other type throws UnsupportedOperationException when arguments is read,
                // not when the directions are built.
                if (Parcelable::class.java.isAssignableFrom(ExerciseInfo::class.java)) {
                    putParcelable("exerciseInfo", exerciseInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExerciseInfo::class.java)) {
                    putSerializable("exerciseInfo", exerciseInfo as Serializable)
                } else {
                    throw UnsupportedOperationException("${ExerciseInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(WeightSystem::class.java)) {
                    putParcelable("weightSystem", weightSystem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WeightSystem::class.java)) {
                    putSerializable("weightSystem", weightSystem as Serializable)
                } else {
                    throw UnsupportedOperationException("${WeightSystem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact classes rather than using an instanceof check keeps equals symmetric
            // with any other NavDirections type.
            if (other == null || other::class != ActionToExerciseDetails::class) return false

            other as ActionToExerciseDetails

            if (exerciseInfo != other.exerciseInfo) return false
            if (weightSystem != other.weightSystem) return false

            return true
        }

        /**
         * Combines both hashes as 31 * hash(exerciseInfo) + hash(weightSystem), so equal objects
         * get equal hashes, as equals requires.
         */
        override fun hashCode(): Int {
            var result = exerciseInfo.hashCode()
            result = 31 * result + weightSystem.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionProgressToExerciseDetailsFragment(exerciseInfo=$exerciseInfo, weightSystem=$weightSystem)"
        }
    }

    companion object {
        /**
         * Returns the same action-only directions as getPlaceholderAction, with no arguments.
         */
        fun actionAddExercise(): NavDirections = getPlaceholderAction()
        fun actionShowExerciseDetails(exerciseInfo: ExerciseInfo, weightSystem: WeightSystem): NavDirections =
            toExerciseDetails(exerciseInfo, weightSystem)
        
        fun getPlaceholderAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_exercises_placeholder)

        /**
         * Delegates to the private class, so callers only ever see the NavDirections interface.
         */
        fun toExerciseDetails(exerciseInfo: ExerciseInfo, weightSystem: WeightSystem): NavDirections =
            ActionToExerciseDetails(exerciseInfo, weightSystem)
    }
}
