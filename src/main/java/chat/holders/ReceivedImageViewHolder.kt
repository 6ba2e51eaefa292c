/*
 * Shows a received image message in a RecyclerView row. Factory.create inflates
 * ReceivedImageMessageBinding. bind sets the message and, when a listener is given, routes taps
 * and long presses on the image view, not the whole row, to that listener. Unless withReactions is
 * false, it also refreshes the reactions and the bookmark icon on the timestamp. A tap hands the
 * listener the tapped image view together with the media URL.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageActionListener
import app.ui.binding.ReceivedImageMessageBinding
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.messages.ReceivedImageMessage

class ReceivedImageViewHolder private constructor(private val binding: ReceivedImageMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        receivedImageMessage: ReceivedImageMessage,
        listener: MessageActionListener?,
        withReactions: Boolean = true
    ) {
        binding.setMessage(receivedImageMessage)

        if (listener != null) {
            // Both handlers sit on binding.image, so presses elsewhere in the row reach neither of
            // them.
            binding.image.setOnClickListener { onImageClick(listener, receivedImageMessage, it) }
            binding.image.setOnLongClickListener { onImageLongClick(listener, position, receivedImageMessage, it) }
        }

        if (withReactions) {
            // Non-empty reactions are shown; otherwise the list is cleared and the view hidden
            // with setInvisible.
            if (receivedImageMessage.reactions.isNotEmpty()) {
                binding.reactions.setReactions(receivedImageMessage.reactions)
                binding.reactions.setVisible()
            } else {
                binding.reactions.setReactions(emptyList())
                binding.reactions.setInvisible()
            }

            // Bookmark indicator drawable
            if (receivedImageMessage.bookmarkedDate != null) {
                // The bookmark icon goes in the right slot of timestamp; zeros in all four slots
                // remove it.
                binding.timestamp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231414, 0)
            } else {
                binding.timestamp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        binding.executePendingBindings()
    }

    private fun onImageClick(listener: MessageActionListener, receivedImageMessage: ReceivedImageMessage, view: View) {
        // The view argument is the image view this listener was set on, passed through together
        // with mediaUrl.
        listener.onImageClicked(view, receivedImageMessage.mediaUrl)
    }

    private fun onImageLongClick(listener: MessageActionListener, position: Int, receivedImageMessage: ReceivedImageMessage, view: View): Boolean {
        // Text is null and the type is IMAGE; returning true consumes the long press so no tap
        // follows it.
        listener.onMessageLongPressed(position, receivedImageMessage.id, null, ChatMessageType.IMAGE,
            receivedImageMessage.reactions, receivedImageMessage.bookmarkedDate)
        return true
    }

    companion object Factory {

        fun create(parent: ViewGroup): ReceivedImageViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ReceivedImageMessageBinding.inflate(layoutInflater, parent, false)

            return ReceivedImageViewHolder(binding)
        }

    }

}
