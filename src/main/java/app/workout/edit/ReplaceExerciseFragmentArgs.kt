/*
 * Reads the replace-exercise screen's two navigation arguments from a Bundle and throws
 * IllegalArgumentException when either one is absent.
 */
package app.workout.edit

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the replace-exercise screen: the index of the entry to replace and the
 * orientation the workout screen was in ("portrait" or "landscape").
 */
data class ReplaceExerciseFragmentArgs(
  val exerciseIndex: Int,
  val content: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReplaceExerciseFragmentArgs {
      // Setting the class loader first lets the bundle unparcel values whose classes come from
      // this app.
      bundle.classLoader = ReplaceExerciseFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("exerciseIndex")) {
        throw IllegalArgumentException("Required argument \"exerciseIndex\" is missing and does not have an android:defaultValue")
      }
      val content = bundle.getString("content")
        ?: throw IllegalArgumentException("Required argument \"content\" is missing or null.")
      // exerciseIndex was checked with containsKey because getInt returns 0 for a missing key.
      return ReplaceExerciseFragmentArgs(bundle.getInt("exerciseIndex"), content)
    }
  }
}
