/*
 * Rebuilds the video screen's mediaUrl argument from a Bundle. The key must be present and its
 * value non-null. A missing key and a stored null each raise IllegalArgumentException, with
 * different messages, so the data class never holds a null.
 */
package app.chat.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayVideoFragmentArgs(
  val mediaUrl: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayVideoFragmentArgs {
      bundle.classLoader = PlayVideoFragmentArgs::class.java.classLoader
      val __mediaUrl : String?
      if (bundle.containsKey("mediaUrl")) {
        __mediaUrl = bundle.getString("mediaUrl")
        if (__mediaUrl == null) {
          throw IllegalArgumentException("Argument \"mediaUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaUrl\" is missing and does not have an android:defaultValue")
      }
      return PlayVideoFragmentArgs(__mediaUrl)
    }
  }
}
