/*
 * Holds the single required habitTaskId navigation argument and rebuilds it from a Bundle,
 * throwing IllegalArgumentException when the key is absent or its value is null.
 */
package habit.summary

import android.os.Bundle
import androidx.navigation.NavArgs

data class HabitSummaryFragmentArgs(
    val habitTaskId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HabitSummaryFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = HabitSummaryFragmentArgs::class.java.classLoader
            // A missing key and a present key with a null value are told apart: both throw, but
            // with different messages.
            return if (bundle.containsKey("habitTaskId")) {
                val string = bundle.getString("habitTaskId")
                    ?: throw IllegalArgumentException("Argument \"habitTaskId\" is marked as non-null but was passed a null value.")
                HabitSummaryFragmentArgs(string)
            } else {
                throw IllegalArgumentException("Required argument \"habitTaskId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
