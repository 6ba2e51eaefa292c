/*
 * Builds the navigation action from the continue-workout dialog to the workout screen, carrying a
 * user, a workout and an exercise list. Callers get it only through actionToWorkout as plain
 * NavDirections, and navigation reads actionId and arguments from it. Each read of arguments
 * builds a new Bundle, storing user and workout as Parcelable or Serializable according to their
 * classes.
 */
package com.zalvoza.lorlera.ui.today.continueworkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
abstract class ContinueWorkoutDialogDirections private constructor() {
    private class ActionContinueWorkoutToWorkoutFragment(
        public val user: User,
        public val workout: Workout,
        public val exerciseInfoList: Array<ExerciseInfo>
    ) : NavDirections {
        public override val actionId: Int = R.id.ACTION_CONTINUE_WORKOUT_TO_WORKOUT_FRAGMENT

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not the runtime object, so every call takes
                // the same branch; Parcelable wins if a class is both.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    result.putParcelable("user", this.user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this.user as Serializable)
                } else {
                    // Thrown when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(User::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Workout::class.java)) {
                    result.putParcelable("workout", this.workout as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Workout::class.java)) {
                    result.putSerializable("workout", this.workout as Serializable)
                } else {
                    throw UnsupportedOperationException(Workout::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Stored as a Parcelable array, which requires ExerciseInfo to be Parcelable.
                result.putParcelableArray("exerciseInfoList", this.exerciseInfoList)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionContinueWorkoutToWorkoutFragment) return false
            if (this.user != other.user) return false
            if (this.workout != other.workout) return false
            // Arrays compare by reference here, so two actions are equal only when they hold the
            // same array instance.
            if (this.exerciseInfoList != other.exerciseInfoList) return false
            return true
        }

        public override fun hashCode(): Int {
            // Combines the three fields with the multiply-by-31 scheme in field order; the array
            // is hashed by its elements, so equal contents give equal hashes.
            var result = user.hashCode()
            result = 31 * result + workout.hashCode()
            result = 31 * result + exerciseInfoList.contentHashCode()
            return result
        }

        /**
         * contentToString prints the array's elements instead of its identity.
         */
        public override fun toString(): String =
            "ActionContinueWorkoutToWorkoutFragment(user=$user, workout=$workout, exerciseInfoList=${exerciseInfoList.contentToString()})"
    }

    public companion object {
        public fun actionToWorkout(
            user: User,
            workout: Workout,
            exerciseInfoList: Array<ExerciseInfo>,
        ): NavDirections = ActionContinueWorkoutToWorkoutFragment(user, workout, exerciseInfoList)
    }
}
