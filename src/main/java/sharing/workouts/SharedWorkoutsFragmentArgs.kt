/*
 * Reads the one required navigation argument, sharedWorkoutsId, from a Bundle. It throws
 * IllegalArgumentException when the key is absent.
 */
package sharing.workouts

import android.os.Bundle
import androidx.navigation.NavArgs

data class SharedWorkoutsFragmentArgs(
    val sharedWorkoutsId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SharedWorkoutsFragmentArgs {
            bundle.setClassLoader(SharedWorkoutsFragmentArgs::class.java.classLoader)
            val __sharedWorkoutsId : String?
            if (bundle.containsKey("sharedWorkoutsId")) {
                // A key that is present with a null value is accepted and gives a null id.
                __sharedWorkoutsId = bundle.getString("sharedWorkoutsId")
            } else {
                throw IllegalArgumentException("Required argument \"sharedWorkoutsId\" is missing and does not have an android:defaultValue")
            }

            return SharedWorkoutsFragmentArgs(__sharedWorkoutsId)
        }
    }
}
