/*
 * Holds the media URL that the photo screen needs and rebuilds it from a Bundle. The mediaUrl key
 * must be present and must hold a non-null value.
 */
package app.photo

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShowPhotoFragmentArgs(
    val mediaUrl: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowPhotoFragmentArgs {
            bundle.classLoader = ShowPhotoFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value are rejected separately, each with
            // its own message.
            val __mediaUrl : String? = if (bundle.containsKey("mediaUrl")) {
                bundle.getString("mediaUrl")
            } else {
                throw IllegalArgumentException("Required argument \"mediaUrl\" is missing and does not have an android:defaultValue")
            }
            if (__mediaUrl == null) {
                throw IllegalArgumentException("Argument \"mediaUrl\" is marked as non-null but was passed a null value.")
            }
            return ShowPhotoFragmentArgs(__mediaUrl)
        }
    }
}
