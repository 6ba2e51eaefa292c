/*
 * Turns the workouts screen's navigation Bundle into its single optional focus argument.
 */
package shared

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the workouts screen: focus, when given, opens its second tab.
 */
data class ProgressViewModelHolder(
  val focus: String? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProgressViewModelHolder {
      // Set before reading so the bundle's contents unparcel with this app's classes.
      bundle.classLoader = ProgressViewModelHolder::class.java.classLoader
      // A missing key and a stored null both give a null focus.
      return ProgressViewModelHolder(if (bundle.containsKey("focus")) bundle.getString("focus") else null)
    }
  }
}
