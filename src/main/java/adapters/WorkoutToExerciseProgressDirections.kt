/*
 * Builds the navigation action from the workout screen to the exercise progress details screen,
 * carrying an ExerciseInfo and a WeightSystem. The two companion factories are interchangeable and
 * return the same private NavDirections implementation. That class stores both non-null values and
 * writes them into a new Bundle whenever arguments is read. It compares and hashes by those two
 * values.
 */
package adapters

import com.zalvoza.lorlera.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem
import java.io.Serializable

abstract class WorkoutToExerciseProgressDirections private constructor() {
  companion object {
    fun actionToExerciseProgress(exerciseInfo: ExerciseInfo, weightSystem: WeightSystem): NavDirections =
      ExerciseProgressAction(exerciseInfo, weightSystem)
    
    fun actionWorkoutFragmentToExerciseProgressDetailsFragment(
      exerciseInfo: ExerciseInfo,
      weightSystem: WeightSystem,
    ): NavDirections = ExerciseProgressAction(exerciseInfo, weightSystem)

    private class ExerciseProgressAction(
      private val exerciseInfo: ExerciseInfo,
      private val weightSystem: WeightSystem,
    ) : NavDirections {
      override val actionId: Int =
          R.id.action_workoutFragment_to_exerciseProgressDetailsFragment

      override val arguments: Bundle
        get() {
        val result = Bundle()
        // Each value's class is tested at run time, for Parcelable first and then for
        // Serializable. The first match chooses the put call, and the key name stays the same in
        // either branch.
        if (Parcelable::class.java.isAssignableFrom(ExerciseInfo::class.java)) {
          result.putParcelable("exerciseInfo", this.exerciseInfo)
        } else if (Serializable::class.java.isAssignableFrom(ExerciseInfo::class.java)) {
          result.putSerializable("exerciseInfo", this.exerciseInfo as Serializable)
        } else {
          // This is reached only when the class is neither type. The exception is thrown on every
          // read of arguments, not when the action is created.
          throw UnsupportedOperationException(ExerciseInfo::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same two-step check is applied to WeightSystem on its own, so the two values may
        // take different branches.
        if (Parcelable::class.java.isAssignableFrom(WeightSystem::class.java)) {
          result.putParcelable("weightSystem", this.weightSystem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WeightSystem::class.java)) {
          result.putSerializable("weightSystem", this.weightSystem as Serializable)
        } else {
          throw UnsupportedOperationException(WeightSystem::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ExerciseProgressAction

        if (exerciseInfo != other.exerciseInfo) return false
        if (weightSystem != other.weightSystem) return false

        return true
      }

      override fun hashCode(): Int {
        // The two hashes are combined as 31 * a + b. For example, hashes 2 and 5 give 31 * 2 + 5 =
        // 67.
        var result = exerciseInfo.hashCode()
        result = 31 * result + weightSystem.hashCode()
        return result
      }

      override fun toString(): String =
          "ActionWorkoutFragmentToExerciseProgressDetailsFragment(exerciseInfo=$exerciseInfo, weightSystem=$weightSystem)"
    }
  }
}
