/*
 * Builds and fills the list row for a message the user sent. Rows are made only through create,
 * since the constructor is private, and bind is called for each position. It sets the data-binding
 * variable, then shows the status and time, shows the avatar only for failed messages, and, unless
 * told otherwise, refreshes the reactions strip and the bookmark icon. Click handlers are attached
 * only when a listener is given, and they capture this message and position.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageActionListener
import app.chat.ui.MessageBindings
import app.ui.binding.SentMessageBinding
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.messages.SentMessage

class SentMessageViewHolder private constructor(private val binding: SentMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * A tap does something only on a failed message, and it reports the transientId rather than
     * the id.
     */
    private fun onErrorClick(message: SentMessage, listener: MessageActionListener, view: View) {
        if (message.chatMessageStatus == ChatMessageStatus.ERROR) {
            listener.onErrorClicked(message.transientId)
        }
    }

    /**
     * A long press on a failed message is ignored.
     */
    private fun onMessageLongClick(
        message: SentMessage,
        listener: MessageActionListener,
        position: Int,
        view: View
    ): Boolean {
        if (message.chatMessageStatus != ChatMessageStatus.ERROR) {
            listener.onMessageLongPressed(
                position,
                message.id,
                message.text, ChatMessageType.TEXT, message.reactions, message.bookmarkedDate
            )
        }
        // Returns true in both cases, so the long press counts as handled even when nothing is
        // reported.
        return true
    }

    fun bind(
        position: Int, sentMessage: SentMessage, listener: MessageActionListener?,
        updateReactions: Boolean = true
    ) {
        binding.setMessage(sentMessage)

        listener?.let {
            binding.root.setOnClickListener { view ->
                onErrorClick(sentMessage, it, view)
            }

            binding.root.setOnLongClickListener { view ->
                onMessageLongClick(sentMessage, it, position, view)
            }
        }

        MessageBindings.bindStatus(
            binding.timestamp,
            sentMessage.chatMessageStatus,
            sentMessage.dateSent
        )

        binding.avatar.apply {
            if (sentMessage.chatMessageStatus == ChatMessageStatus.ERROR) {
                setVisible()
            } else {
                setGone()
            }
        }

        // Passing false leaves the reactions and the bookmark icon as they were last set on this
        // holder.
        if (updateReactions) {
            if (sentMessage.reactions.isNotEmpty()) {
                binding.reactions.setReactions(sentMessage.reactions)
                binding.reactions.setVisible()
            } else {
                // Clears the old reactions before hiding the strip, so a reused row shows none.
                binding.reactions.setReactions(listOf())
                binding.reactions.setInvisible()
            }

            if (sentMessage.bookmarkedDate != null) {
                // The arguments are left, top, right and bottom drawable resources, and 0 means
                // none, so the bookmark icon sits only at the start of the timestamp.
                binding.timestamp.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_bookmark_small,
                    0, 0, 0
                )
            } else {
                binding.timestamp.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0, 0, 0
                )
            }
        }

        // Applies the bindings now instead of on the next frame, so the row is measured with the
        // new message.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): SentMessageViewHolder {
            val itemView = SentMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SentMessageViewHolder(itemView)
        }
    }
}
