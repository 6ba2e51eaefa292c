/*
 * Carries the navigation arguments of the workout preview screen: a workout id, a habit task id
 * and a preview flag. fromBundle rebuilds them from a Bundle. equals, hashCode and toString all
 * use the three values, so two instances holding the same values compare equal and hash alike.
 */
package lorlera.ui.workout

import android.os.Bundle
import androidx.navigation.NavArgs

class WorkoutPreviewFragmentArgs(
  val workoutId: String,
  val habitTaskId: String,
  val preview: Boolean
) : NavArgs {
  // ///////////////////////////////////////////////////////////////////////////
  // Public Methods
  // ///////////////////////////////////////////////////////////////////////////
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WorkoutPreviewFragmentArgs) return false

    if (workoutId != other.workoutId) return false
    if (habitTaskId != other.habitTaskId) return false

    return preview == other.preview
  }

  override fun hashCode(): Int {
    // The fields are combined in declaration order with the usual multiplier of 31, covering
    // exactly the fields that equals compares.
    var result = workoutId.hashCode()
    result = 31 * result + habitTaskId.hashCode()
    result = 31 * result + preview.hashCode()
    return result
  }

  override fun toString(): String {
    return "WorkoutPreviewFragmentArgs(workoutId=$workoutId, habitTaskId=$habitTaskId, preview=$preview)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WorkoutPreviewFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = WorkoutPreviewFragmentArgs::class.java.classLoader
      // A missing key and a key that is present but holds null are reported as separate
      // IllegalArgumentException messages; both ids must be present and non-null.
      if (!bundle.containsKey("workoutId")) {
        throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
      }
      val workoutId = bundle.getString("workoutId") ?: throw IllegalArgumentException(
        "Argument \"workoutId\" is marked as non-null but was passed a null value."
      )
      if (!bundle.containsKey("habitTaskId")) {
        throw IllegalArgumentException("Required argument \"habitTaskId\" is missing and does not have an android:defaultValue")
      }
      val habitTaskId = bundle.getString("habitTaskId") ?: throw IllegalArgumentException(
        "Argument \"habitTaskId\" is marked as non-null but was passed a null value."
      )
      // preview is optional and falls back to false when the key is absent.
      val preview = if (bundle.containsKey("preview")) bundle.getBoolean("preview") else false
      return WorkoutPreviewFragmentArgs(workoutId, habitTaskId, preview)
    }
  }
}
