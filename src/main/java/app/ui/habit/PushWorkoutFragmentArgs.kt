/*
 * Reads the required habitTaskId string from a navigation Bundle into PushWorkoutFragmentArgs.
 */
package app.ui.habit

import android.os.Bundle
import androidx.navigation.NavArgs

data class PushWorkoutFragmentArgs(
	val habitTaskId: String
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PushWorkoutFragmentArgs {
			bundle.classLoader = PushWorkoutFragmentArgs::class.java.classLoader
			val __habitTaskId : String?
			if (bundle.containsKey("habitTaskId")) {
				// getString returns null both for a stored null and for a value that is not a
				// String. Either case throws below.
				__habitTaskId = bundle.getString("habitTaskId")
				if (__habitTaskId == null) {
					throw IllegalArgumentException("Argument \"habitTaskId\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"habitTaskId\" is missing and does not have an android:defaultValue")
			}
			return PushWorkoutFragmentArgs(__habitTaskId)
		}
	}
}
