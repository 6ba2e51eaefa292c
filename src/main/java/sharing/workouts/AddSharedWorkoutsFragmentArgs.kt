/*
 * Rebuilds the three navigation arguments of the add-shared-workouts screen from a Bundle,
 * requiring each key to be present while accepting a null value under it. fromBundle reads userId,
 * sharingUserName and sharedWorkoutsId in that order and stops at the first missing key, and the
 * data class carries the three values as nullable strings.
 */
package sharing.workouts

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddSharedWorkoutsFragmentArgs(
    val userId: String?,
    val sharingUserName: String?,
    val sharedWorkoutsId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddSharedWorkoutsFragmentArgs {
            // The class loader is set before any read so that the bundle unpacks its contents with
            // this module's classes.
            bundle.setClassLoader(AddSharedWorkoutsFragmentArgs::class.java.classLoader)
            val __userId : String?
            if (bundle.containsKey("userId")) {
                // A present key that holds null gives null here, and only a missing key throws.
                // For example, a bundle with userId mapped to null still passes this check.
                __userId = bundle.getString("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }

            val __sharingUserName : String?
            if (bundle.containsKey("sharingUserName")) {
                __sharingUserName = bundle.getString("sharingUserName")
            } else {
                throw IllegalArgumentException("Required argument \"sharingUserName\" is missing and does not have an android:defaultValue")
            }

            val __sharedWorkoutsId : String?
            if (bundle.containsKey("sharedWorkoutsId")) {
                __sharedWorkoutsId = bundle.getString("sharedWorkoutsId")
            } else {
                throw IllegalArgumentException("Required argument \"sharedWorkoutsId\" is missing and does not have an android:defaultValue")
            }

            return AddSharedWorkoutsFragmentArgs(__userId, __sharingUserName, __sharedWorkoutsId)
        }
    }
}
