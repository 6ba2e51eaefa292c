/*
 * Builds directions out of the workout preview screen: one to an exercise preview carrying only an
 * exercise id, and one to the workout screen carrying the user, the workout and the exercise info
 * list. Each target has a short-named and a long-named factory function, and both build the same
 * private data class. The workout direction's Bundle is rebuilt on every read of arguments. User
 * and workout are stored as Parcelable or Serializable, chosen by a runtime type check.
 */
package com.zalvoza.lorlera.ui.workout.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import java.io.Serializable

abstract class WorkoutPreviewFragmentDirections private constructor() {
  private data class ActionWorkoutPreviewFragmentToExercisePreviewFragment(
    val exerciseMasterId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_workoutPreviewFragment_to_exercisePreviewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("exerciseMasterId", this.exerciseMasterId)
        return result
      }
  }

  /**
   * Data class equality compares the exerciseInfoList array by reference, so two directions built
   * from separate arrays with the same elements are not equal.
   */
  private data class ActionWorkoutPreviewFragmentToWorkoutFragment(
    val user: User,
    val workout: Workout,
    val exerciseInfoList: Array<ExerciseInfo>
  ) : NavDirections {
    public override val actionId: Int = R.id.action_workoutPreviewFragment_to_workoutFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // If User implements neither interface, UnsupportedOperationException is thrown when
        // arguments is read, not when the direction is built; the same holds for Workout below.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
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
        // Passing the array to putParcelableArray requires ExerciseInfo to be Parcelable. An empty
        // array is stored as an empty array rather than left out.
        result.putParcelableArray("exerciseInfoList", this.exerciseInfoList)
        return result
      }
  }

  public companion object ActionFactory {
    public fun actionToExerciseDetail(exerciseMasterId: String): NavDirections =
        ActionWorkoutPreviewFragmentToExercisePreviewFragment(exerciseMasterId)
    /**
     * Builds the same direction as actionWorkoutPreviewFragmentToWorkoutFragment below.
     */
    public fun actionToWorkout(user: User, workout: Workout, exerciseInfoList: Array<ExerciseInfo>): NavDirections =
        ActionWorkoutPreviewFragmentToWorkoutFragment(user, workout, exerciseInfoList)
    
    public fun actionWorkoutPreviewFragmentToExercisePreviewFragment(exerciseMasterId: String):
        NavDirections = ActionWorkoutPreviewFragmentToExercisePreviewFragment(exerciseMasterId)

    public fun actionWorkoutPreviewFragmentToWorkoutFragment(
      user: User,
      workout: Workout,
      exerciseInfoList: Array<ExerciseInfo>,
    ): NavDirections = ActionWorkoutPreviewFragmentToWorkoutFragment(user, workout,
        exerciseInfoList)
  }
}
