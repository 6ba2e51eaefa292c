/*
 * Shows a received text message in a RecyclerView row through ReceivedMessageBinding2, imported
 * under the alias ReceivedTextBinding. Factory.create inflates it. bind sets the message and hooks
 * a long press on the whole row to the listener when one is given. Unless withReactions is false,
 * it also refreshes the reactions and the bookmark icon on timestampText. There is no tap handler.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageActionListener
import app.ui.binding.ReceivedMessageBinding2 as ReceivedTextBinding
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.messages.ReceivedMessage

class ReceivedMessageViewHolder private constructor(private val binding: ReceivedTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        receivedMessage: ReceivedMessage,
        listener: MessageActionListener?,
        withReactions: Boolean = true
    ) {
        binding.setMessage(receivedMessage)

        if (listener != null) {
            // The position passed to bind is captured here and reported back on long press.
            binding.root.setOnLongClickListener { onMessageLongClick(listener, position, receivedMessage, it) }
        }

        if (withReactions) {
            // For an empty list, setReactions(emptyList()) clears data left from the previous
            // message before the view is hidden.
            if (receivedMessage.reactions.isNotEmpty()) {
                binding.reactionsView.setReactions(receivedMessage.reactions)
                binding.reactionsView.setVisible()
            } else {
                binding.reactionsView.setReactions(emptyList())
                binding.reactionsView.setInvisible()
            }

            // Bookmark indicator drawable
            if (receivedMessage.bookmarkedDate != null) {
                // The icon goes in the right slot of timestampText; the else branch zeros all four
                // slots.
                binding.timestampText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231414, 0)
            } else {
                binding.timestampText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // Runs pending binding expressions now, so the recycled row shows this message when it is
        // next laid out.
        binding.executePendingBindings()
    }

    private fun onMessageLongClick(listener: MessageActionListener, position: Int, receivedMessage: ReceivedMessage, view: View): Boolean {
        // Sends the text with the TEXT type; returning true marks the long press as consumed.
        listener.onMessageLongPressed(position, receivedMessage.id, receivedMessage.text, ChatMessageType.TEXT,
            receivedMessage.reactions, receivedMessage.bookmarkedDate)
        return true
    }

    companion object Factory {

        fun create(parent: ViewGroup): ReceivedMessageViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ReceivedTextBinding.inflate(layoutInflater, parent, false)

            return ReceivedMessageViewHolder(binding)
        }

    }

}
