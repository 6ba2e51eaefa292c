/*
 * Shows a received video message in a RecyclerView row using VideoMessageBinding. Factory.create
 * inflates it. bind sets the message and, given a listener, sends taps and long presses on
 * messageCard to it. Unless withReactions is false, it also refreshes the reactions and the
 * bookmark icon on dateText. A tap opens the video only when the message has a mediaUrl, while a
 * long press always reports the message.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageActionListener
import app.ui.binding.VideoMessageBinding
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.messages.ReceivedVideoMessage

class ReceivedVideoViewHolder private constructor(private val binding: VideoMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        receivedVideoMessage: ReceivedVideoMessage,
        listener: MessageActionListener?,
        withReactions: Boolean = true
    ) {
        binding.setMessage(receivedVideoMessage)

        if (listener != null) {
            // The handlers go on messageCard rather than on the root view.
            binding.messageCard.setOnClickListener { onVideoClick(receivedVideoMessage, listener, it) }
            binding.messageCard.setOnLongClickListener { onVideoLongClick(listener, position, receivedVideoMessage, it) }
        }

        if (withReactions) {
            // Non-empty reactions are shown; an empty list clears the view and hides it with
            // setInvisible.
            if (receivedVideoMessage.reactions.isNotEmpty()) {
                binding.reactionsView.setReactions(receivedVideoMessage.reactions)
                binding.reactionsView.setVisible()
            } else {
                binding.reactionsView.setReactions(emptyList())
                binding.reactionsView.setInvisible()
            }

            // Bookmark indicator drawable
            if (receivedVideoMessage.bookmarkedDate != null) {
                // The icon goes in the right slot of dateText; zeros in every slot clear it.
                binding.dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231414, 0)
            } else {
                binding.dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        binding.executePendingBindings()
    }

    private fun onVideoClick(receivedVideoMessage: ReceivedVideoMessage, listener: MessageActionListener, view: View) {
        // The URL is read once into a local so the null check covers the exact value passed on; a
        // null mediaUrl makes the tap do nothing.
        val mediaUrl = receivedVideoMessage.mediaUrl
        if (mediaUrl != null) {
            listener.onVideoClicked(mediaUrl)
        }
    }

    private fun onVideoLongClick(listener: MessageActionListener, position: Int, receivedVideoMessage: ReceivedVideoMessage, view: View): Boolean {
        // Text is null and the type is VIDEO; returning true consumes the long press.
        listener.onMessageLongPressed(position, receivedVideoMessage.id, null, ChatMessageType.VIDEO,
            receivedVideoMessage.reactions, receivedVideoMessage.bookmarkedDate)
        return true
    }

    companion object Factory {

        fun create(parent: ViewGroup): ReceivedVideoViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VideoMessageBinding.inflate(layoutInflater, parent, false)

            return ReceivedVideoViewHolder(binding)
        }

    }

}
