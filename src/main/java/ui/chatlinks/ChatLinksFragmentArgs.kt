/*
 * Builds the navigation arguments for the chat links screen from a Bundle. The only argument is a
 * required, non-null "userId" string. A missing key or a null value throws
 * IllegalArgumentException instead of returning an object.
 */
package ui.chatlinks

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatLinksFragmentArgs(
    val userId: String
) : NavArgs {

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatLinksFragmentArgs {
            // The class loader is set before anything is read from the bundle.
            bundle.setClassLoader(ChatLinksFragmentArgs::class.java.classLoader)
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
                // The key can be present while mapped to null, which is rejected separately from a
                // missing key.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return ChatLinksFragmentArgs(__userId)
        }
    }


}
