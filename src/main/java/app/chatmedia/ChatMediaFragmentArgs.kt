/*
 * Holds the navigation argument userId and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the value is absent or null.
 */
package app.chatmedia

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ChatMediaFragmentArgs(
    public val userId: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChatMediaFragmentArgs {
            // Sets the class loader before reading from the bundle.
            bundle.setClassLoader(ChatMediaFragmentArgs::class.java.classLoader)
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
                // getString also returns null when the key holds a non-String value, so that case
                // fails here too.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return ChatMediaFragmentArgs(__userId)
        }
    }
}
