/*
 * Shows a video the user sent, with its send status, an error icon, reactions and a bookmark icon.
 * Taps go through onVideoClick and long presses through onVideoLongClick. Both handlers check
 * chatMessageStatus on the message captured by bind, so an ERROR message behaves differently from
 * a message with any other status.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageActionListener
import app.chat.ui.MessageBindings
import app.ui.binding.SentVideoItemBinding
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.messages.SentVideoMessage

/**
 * Holder for a video the user sent; like a sent image, a failed video reports an error on tap.
 */
class SentVideoViewHolder private constructor(private val binding: SentVideoItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        sentVideoMessage: SentVideoMessage,
        listener: MessageActionListener?,
        withReactions: Boolean = true
    ) {
        binding.setVideo(sentVideoMessage)

        if (listener != null) {
            binding.card.setOnClickListener { onVideoClick(sentVideoMessage, listener) }
            binding.card.setOnLongClickListener { onVideoLongClick(sentVideoMessage, listener, position) }
        }

        MessageBindings.bindStatus(binding.timestamp, sentVideoMessage.chatMessageStatus, sentVideoMessage.dateSent)

        // Only the ERROR status shows the icon, and every other status removes it, which also
        // resets a recycled holder.
        if (sentVideoMessage.chatMessageStatus == ChatMessageStatus.ERROR) {
            binding.statusIcon.setVisible()
        } else {
            binding.statusIcon.setGone()
        }

        if (withReactions) {
            if (sentVideoMessage.reactions.isNotEmpty()) {
                binding.reactions.setReactions(sentVideoMessage.reactions)
                binding.reactions.setVisible()
            } else {
                binding.reactions.setReactions(emptyList())
                binding.reactions.setInvisible()
            }

            if (sentVideoMessage.bookmarkedDate != null) {
                // A bookmarked message gets a drawable to the left of the timestamp, and otherwise
                // all four compound drawables are cleared.
                binding.timestamp.setCompoundDrawablesWithIntrinsicBounds(2131231414, 0, 0, 0)
            } else {
                binding.timestamp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        binding.executePendingBindings()
    }

    /**
     * A video that did not fail opens by its mediaUrl, and the tap does nothing while that URL is
     * null. A failed video reports its transientId instead of its id.
     */
    private fun onVideoClick(sentVideoMessage: SentVideoMessage, listener: MessageActionListener) {
        if (sentVideoMessage.chatMessageStatus != ChatMessageStatus.ERROR) {
            sentVideoMessage.mediaUrl?.let { listener.onVideoClicked(it) }
        } else {
            listener.onErrorClicked(sentVideoMessage.transientId)
        }
    }

    /**
     * An ERROR message offers no actions, yet the press is still consumed. position is the value
     * passed to bind and is not read again when the press happens.
     */
    private fun onVideoLongClick(sentVideoMessage: SentVideoMessage, listener: MessageActionListener, position: Int): Boolean {
        if (sentVideoMessage.chatMessageStatus != ChatMessageStatus.ERROR) {
            listener.onMessageLongPressed(position, sentVideoMessage.id, null, ChatMessageType.VIDEO,
                sentVideoMessage.reactions, sentVideoMessage.bookmarkedDate)
        }
        return true
    }

    companion object Factory {

        fun create(parent: ViewGroup): SentVideoViewHolder {
            val binding = SentVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SentVideoViewHolder(binding)
        }
    }
}
