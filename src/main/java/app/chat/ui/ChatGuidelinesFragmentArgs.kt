/*
 * Rebuilds the guidelines screen's one Boolean navigation argument from a Bundle, and fromBundle
 * throws IllegalArgumentException when the isExistingUser key is absent, since it has no default.
 */
package app.chat.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatGuidelinesFragmentArgs(
  val isExistingUser: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatGuidelinesFragmentArgs {
      bundle.classLoader = ChatGuidelinesFragmentArgs::class.java.classLoader
      val __isExistingUser : Boolean
      // The key is checked first because getBoolean alone would return false for a missing key and
      // hide the error.
      if (bundle.containsKey("isExistingUser")) {
        __isExistingUser = bundle.getBoolean("isExistingUser")
      } else {
        throw IllegalArgumentException("Required argument \"isExistingUser\" is missing and does not have an android:defaultValue")
      }
      return ChatGuidelinesFragmentArgs(__isExistingUser)
    }
  }
}
