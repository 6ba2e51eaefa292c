/*
 * Rebuilds the navigation arguments for the exercise progress details screen from a Bundle.
 * fromBundle reads the two required keys in order, exerciseInfo then weightSystem. It returns the
 * data class only when both keys are present, hold a Parcelable or Serializable type and are
 * non-null. Each failure throws at once, so a bundle missing both keys reports only exerciseInfo.
 */
package ui.progress.exercise

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem
import java.io.Serializable

data class ExerciseProgressDetailsFragmentArgs(
    val exerciseInfo: ExerciseInfo,
    val weightSystem: WeightSystem
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ExerciseProgressDetailsFragmentArgs {
            // The bundle's class loader is set to this class's loader so that custom Parcelable
            // values such as ExerciseInfo can be unmarshalled when read.
            bundle.classLoader = ExerciseProgressDetailsFragmentArgs::class.java.classLoader
            val __exerciseInfo : ExerciseInfo?
            if (bundle.containsKey("exerciseInfo")) {
                // This check looks only at the declared class, so the
                // UnsupportedOperationException branch depends on whether ExerciseInfo implements
                // one of the two interfaces, never on what the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(ExerciseInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExerciseInfo::class.java)) {
                    __exerciseInfo = bundle.get("exerciseInfo") as ExerciseInfo?
                } else {
                    throw UnsupportedOperationException(ExerciseInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the declared argument is non-nullable.
                if (__exerciseInfo == null) {
                    throw IllegalArgumentException("Argument \"exerciseInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exerciseInfo\" is missing and does not have an android:defaultValue")
            }
            val __weightSystem : WeightSystem?
            if (bundle.containsKey("weightSystem")) {
                if (Parcelable::class.java.isAssignableFrom(WeightSystem::class.java) ||
                        Serializable::class.java.isAssignableFrom(WeightSystem::class.java)) {
                    __weightSystem = bundle.get("weightSystem") as WeightSystem?
                } else {
                    throw UnsupportedOperationException(WeightSystem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__weightSystem == null) {
                    throw IllegalArgumentException("Argument \"weightSystem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"weightSystem\" is missing and does not have an android:defaultValue")
            }
            return ExerciseProgressDetailsFragmentArgs(__exerciseInfo, __weightSystem)
        }
    }
}
