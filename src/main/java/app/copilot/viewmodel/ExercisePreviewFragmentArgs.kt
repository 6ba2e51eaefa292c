/*
 * Rebuilds the preview screen's navigation arguments from a Bundle. fromBundle requires the
 * "exerciseMasterId" key and throws IllegalArgumentException both when the key is missing and when
 * it holds a null string.
 */
package app.copilot.viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExercisePreviewFragmentArgs(
    val exerciseMasterId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExercisePreviewFragmentArgs {
            bundle.classLoader = ExercisePreviewFragmentArgs::class.java.classLoader
            val entry =
                if (bundle.containsKey("exerciseMasterId")) {
                    bundle.getString("exerciseMasterId")
                        ?: throw IllegalArgumentException("Argument \"exerciseMasterId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"exerciseMasterId\" is missing and does not have an android:defaultValue")
                }
            return ExercisePreviewFragmentArgs(entry)
        }
    }
}
