/*
 * Reads the required lastWorkoutLog string out of a navigation Bundle into a typed argument
 * holder. A bundle where the key is absent or holds null is rejected with
 * IllegalArgumentException.
 */
package app.workout

import android.os.Bundle
import androidx.navigation.NavArgs

// Define the data class for Navigation arguments
data class ContinueWorkoutDialogFragmentArgs(val lastWorkoutLog: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContinueWorkoutDialogFragmentArgs {
            // The class loader is set before reading, so classes in the bundle resolve with this
            // app's class loader.
            bundle.classLoader = ContinueWorkoutDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("lastWorkoutLog")) {
                throw IllegalArgumentException("Required argument \"lastWorkoutLog\" is missing and does not have an android:defaultValue")
            }

            val lastWorkoutLog = bundle.getString("lastWorkoutLog")
                ?: throw IllegalArgumentException("Argument \"lastWorkoutLog\" is marked as non-null but was passed a null value.")

            return ContinueWorkoutDialogFragmentArgs(lastWorkoutLog)
        }
    }
}
