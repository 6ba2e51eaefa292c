/*
 * Rebuilds the chat message screen's optional ChatBundle argument from a Bundle. A missing key
 * gives a null chatBundle rather than an error. A present key is read with the untyped Bundle.get
 * and then cast, which needs ChatBundle to be Parcelable or Serializable.
 */
package app.chat.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.chat.ChatBundle
import java.io.Serializable

data class ChatMessageFragmentArgs(
  val chatBundle: ChatBundle?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatMessageFragmentArgs {
      // The class loader is set before reading so the Bundle can unparcel app-defined classes such
      // as ChatBundle.
      bundle.classLoader = ChatMessageFragmentArgs::class.java.classLoader
      val __chatBundle : ChatBundle?
      if (bundle.containsKey("chatBundle")) {
        // When this type check fails, UnsupportedOperationException is thrown even if the stored
        // value is null.
        if (Parcelable::class.java.isAssignableFrom(ChatBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatBundle::class.java)) {
          __chatBundle = bundle.get("chatBundle") as ChatBundle?
        } else {
          throw UnsupportedOperationException(ChatBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __chatBundle = null
      }
      return ChatMessageFragmentArgs(__chatBundle)
    }
  }
}
