/*
 * Rebuilds the bookmarks screen's navigation arguments from a Bundle; userId is required, and a
 * missing key or a key mapped to null both throw IllegalArgumentException.
 */
package app.chat.ui2

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookmarksFragmentArgs(
    val userId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookmarksFragmentArgs {
            // The class loader is set before any read so that values in the bundle unparcel with
            // this app's classes.
            bundle.classLoader = BookmarksFragmentArgs::class.java.classLoader
            val __userId : String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return BookmarksFragmentArgs(__userId)
        }
    }
}
