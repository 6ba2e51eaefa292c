/*
 * Shows an image message sent by the user, with its delivery status, in a RecyclerView row.
 * Factory.create inflates SentImageItemBinding. bind sets the message and wires taps and long
 * presses on the image to the listener when one is given. It then lets MessageBindings.bindStatus
 * fill the timestamp from the status and dateSent, shows the error icon only for ERROR, and,
 * unless withReactions is false, refreshes the reactions and bookmark icon. Click handling
 * branches on the same status: an ERROR message reports its transientId instead of opening the
 * image and gets no long-press callback.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageActionListener
import app.chat.ui.MessageBindings
import app.ui.binding.SentImageItemBinding
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.messages.SentImageMessage

class SentImageViewHolder private constructor(private val binding: SentImageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        sentImageMessage: SentImageMessage,
        listener: MessageActionListener?,
        withReactions: Boolean = true
    ) {
        binding.setMessage(sentImageMessage)

        if (listener != null) {
            binding.image.setOnClickListener { onImageClick(sentImageMessage, listener, it) }
            binding.image.setOnLongClickListener { onImageLongClick(sentImageMessage, listener, position, it) }
        }

        // This runs on every bind, whatever withReactions is, and before the bookmark drawable is
        // set on the same timestamp view.
        MessageBindings.bindStatus(binding.timestamp, sentImageMessage.chatMessageStatus, sentImageMessage.dateSent)

        // Any status other than ERROR hides the icon through setGone.
        if (sentImageMessage.chatMessageStatus == ChatMessageStatus.ERROR) {
            binding.statusIcon.setVisible()
        } else {
            binding.statusIcon.setGone()
        }

        if (withReactions) {
            // Non-empty reactions are shown; otherwise the list is cleared and hidden with
            // setInvisible.
            if (sentImageMessage.reactions.isNotEmpty()) {
                binding.reactions.setReactions(sentImageMessage.reactions)
                binding.reactions.setVisible()
            } else {
                binding.reactions.setReactions(emptyList())
                binding.reactions.setInvisible()
            }

            // Bookmark indicator drawable
            if (sentImageMessage.bookmarkedDate != null) {
                // The icon uses the left slot of the timestamp, the same view bindStatus writes to.
                binding.timestamp.setCompoundDrawablesWithIntrinsicBounds(2131231414, 0, 0, 0)
            } else {
                // All four slots are cleared, not only the left one used by the icon.
                binding.timestamp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        binding.executePendingBindings()
    }

    private fun onImageClick(sentImageMessage: SentImageMessage, listener: MessageActionListener, view: View) {

        // A failed message does not open the attachment; it calls onErrorClicked with its transientId
        // instead.
        if (sentImageMessage.chatMessageStatus != ChatMessageStatus.ERROR) {
            // On a normal tap, the tapped image view and mediaUrl go to the listener.
            listener.onImageClicked(view, sentImageMessage.mediaUrl)

        } else {
            listener.onErrorClicked(sentImageMessage.transientId)
        }
    }

    private fun onImageLongClick(sentImageMessage: SentImageMessage, listener: MessageActionListener, position: Int, view: View): Boolean {

        // A failed message gets no long-press callback, yet true is still returned, so the press
        // is consumed and no tap follows.
        if (sentImageMessage.chatMessageStatus != ChatMessageStatus.ERROR) {
            listener.onMessageLongPressed(position, sentImageMessage.id, null, ChatMessageType.IMAGE,
                sentImageMessage.reactions, sentImageMessage.bookmarkedDate)
        }

        return true
    }

    companion object Factory {

        fun create(parent: ViewGroup): SentImageViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = SentImageItemBinding.inflate(layoutInflater, parent, false)

            return SentImageViewHolder(binding)
        }

    }

}
