/*
 * Rebuilds the arguments for an alert screen from a Bundle. The Bundle must hold a non-null
 * Celebration under the "celebration" key, and any other case throws.
 */
package app.habits

import android.os.Bundle
import android.os.Parcelable
import com.zalvoza.core.data.model.achievements.Celebration
import java.io.Serializable
import androidx.navigation.NavArgs

data class AlertFragmentArgs(
    val celebration: Celebration,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertFragmentArgs {
            // Sets the class loader before reading, so a Celebration stored as a Parcelable can be
            // unmarshalled with this app's classes.
            bundle.classLoader = AlertFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("celebration")) {
                throw IllegalArgumentException("Required argument \"celebration\" is missing and does not have an android:defaultValue")
            }

            // The check is on the Celebration class itself, not on the stored value. A type that
            // is neither Parcelable nor Serializable fails on every call, whatever the bundle
            // holds.
            val celebration =
                if (Parcelable::class.java.isAssignableFrom(Celebration::class.java) ||
                    Serializable::class.java.isAssignableFrom(Celebration::class.java)
                ) {
                    bundle.get("celebration") as Celebration?
                } else {
                    throw UnsupportedOperationException(Celebration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

            // A key that is present but holds null passes the containsKey check above and is
            // rejected here instead.
            return if (celebration == null) {
                throw IllegalArgumentException("Argument \"celebration\" is marked as non-null but was passed a null value.")
            } else {
                AlertFragmentArgs(celebration = celebration)
            }
        }
    }
}
