/*
 * Rebuilds the image screen's required mediaUrl String from a Bundle. fromBundle reports two
 * failures, both as IllegalArgumentException: the key absent, or the key present with a null
 * value. Only a non-null String reaches the constructor.
 */
package app.chat.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShowImageFragmentArgs(
  val mediaUrl: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShowImageFragmentArgs {
      bundle.classLoader = ShowImageFragmentArgs::class.java.classLoader
      val __mediaUrl : String?
      if (bundle.containsKey("mediaUrl")) {
        __mediaUrl = bundle.getString("mediaUrl")
        if (__mediaUrl == null) {
          throw IllegalArgumentException("Argument \"mediaUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaUrl\" is missing and does not have an android:defaultValue")
      }
      return ShowImageFragmentArgs(__mediaUrl)
    }
  }
}
