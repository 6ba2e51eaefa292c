/*
 * Binds a habit message to its data-binding layout and wires the row to a MessageActionListener. A
 * tap reports the habit task id, and a long press reports the message for its actions. The adapter
 * makes holders through Factory.create and calls bind for each position. withReactions decides
 * whether reactions and the bookmark icon are refreshed.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageActionListener
import app.ui.binding.HabitMessageBinding
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.messages.HabitMessage

/**
 * Holder for a plain habit message (one without a workout log); a tap opens the habit.
 */
class HabitViewHolder private constructor(private val binding: HabitMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        habitMessage: HabitMessage,
        listener: MessageActionListener?,
        withReactions: Boolean = true
    ) {
        binding.setMessage(habitMessage)

        if (listener != null) {
            binding.root.setOnClickListener { listener.onHabitClicked(habitMessage.habitTaskId) }
            binding.root.setOnLongClickListener {
                // Returning true consumes the long press, so the tap listener does not also fire.
                listener.onMessageLongPressed(position, habitMessage.id, null, ChatMessageType.HABIT_TASK_LOG,
                    habitMessage.reactions, habitMessage.bookmarkedDate)
                true
            }
        }

        if (withReactions) {
            if (habitMessage.reactions.isNotEmpty()) {
                binding.emojiList.setReactions(habitMessage.reactions)
                binding.emojiList.setVisible()
            } else {
                // Reactions are cleared rather than left as they are, because a recycled holder
                // would otherwise keep the reactions of the message it showed before.
                binding.emojiList.setReactions(emptyList())
                binding.emojiList.setInvisible()
            }

            if (habitMessage.bookmarkedDate != null) {
                binding.dateText.setCompoundDrawablesWithIntrinsicBounds(2131231414, 0, 0, 0)
            } else {
                binding.dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // Applies the binding now instead of at the next frame, so the row is measured with this
        // message's content.
        binding.executePendingBindings()
    }

    companion object Factory {

        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        fun create(parent: ViewGroup): HabitViewHolder {
            val binding = HabitMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HabitViewHolder(binding)
        }
    }
}
