/*
 * Shows a received text message in a RecyclerView row through the ReceivedMessageItemBinding
 * layout. Factory.create inflates the layout and is the only way to build the holder. bind sets
 * the message, attaches a long-press handler to the whole row when a listener is given, and
 * refreshes reactions and the bookmark icon unless withReactions is false. Taps are not handled
 * here; only long presses reach the listener.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageActionListener
import app.ui.binding.ReceivedMessageItemBinding
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.messages.ReceivedMessage

class InterimCoachViewHolder private constructor(private val binding: ReceivedMessageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        receivedMessage: ReceivedMessage,
        listener: MessageActionListener?,
        withReactions: Boolean = true
    ) {
        binding.setMessage(receivedMessage)

        if (listener != null) {
            // The lambda keeps the position passed to this bind call and reports it back on long
            // press.
            binding.root.setOnLongClickListener { onMessageLongClick(listener, position, receivedMessage, it) }
        }

        if (withReactions) {
            // An empty list is still pushed before hiding, so the view keeps no reactions from a
            // message shown earlier in this reused row.
            if (receivedMessage.reactions.isNotEmpty()) {
                binding.reactionsView.setReactions(receivedMessage.reactions)
                binding.reactionsView.setVisible()
            } else {
                binding.reactionsView.setReactions(emptyList())
                binding.reactionsView.setInvisible()
            }

            // Bookmark indicator drawable
            if (receivedMessage.bookmarkedDate != null) {
                // The icon sits in the right slot of bodyText; four zeros clear every slot.
                binding.bodyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231414, 0)
            } else {
                binding.bodyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

        }

        binding.executePendingBindings()
    }

    private fun onMessageLongClick(listener: MessageActionListener, position: Int, receivedMessage: ReceivedMessage, view: View): Boolean {
        // Unlike the image and video holders, the message text is passed along, with TEXT as the
        // type.
        listener.onMessageLongPressed(position, receivedMessage.id, receivedMessage.text, ChatMessageType.TEXT,
            receivedMessage.reactions, receivedMessage.bookmarkedDate)
        return true
    }

    companion object Factory {

        fun create(parent: ViewGroup): InterimCoachViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ReceivedMessageItemBinding.inflate(layoutInflater, parent, false)

            return InterimCoachViewHolder(binding)
        }

    }

}
