/*
 * Rebuilds the habit details screen's navigation argument from a Bundle. A missing or null
 * habitTask throws IllegalArgumentException.
 */
package app.ui.habit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.habits.HabitTask
import java.io.Serializable

data class HabitDetailsFragmentArgs(
	val habitTask: HabitTask
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): HabitDetailsFragmentArgs {
			// The class loader is set first so the bundle can unparcel HabitTask, an app class.
			bundle.classLoader = HabitDetailsFragmentArgs::class.java.classLoader
			val __habitTask : HabitTask?
			if (bundle.containsKey("habitTask")) {
				// bundle.get can return HabitTask only if it is Parcelable or Serializable;
				// otherwise UnsupportedOperationException is thrown.
				if (Parcelable::class.java.isAssignableFrom(HabitTask::class.java) ||
						Serializable::class.java.isAssignableFrom(HabitTask::class.java)) {
					__habitTask = bundle.get("habitTask") as HabitTask?
				} else {
					throw UnsupportedOperationException(HabitTask::class.java.name +
								" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__habitTask == null) {
					throw IllegalArgumentException("Argument \"habitTask\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"habitTask\" is missing and does not have an android:defaultValue")
			}
			return HabitDetailsFragmentArgs(__habitTask)
		}
	}
}
