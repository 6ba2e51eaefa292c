/*
 * Renders one habit-log chat message in a RecyclerView row through a data-binding layout. The
 * private constructor means rows are built only through Factory.create, which inflates the layout.
 * bind then pushes a HabitMessage into the binding, wires taps and long presses on the whole row
 * to a MessageActionListener when one is supplied, and refreshes the reactions and bookmark icon
 * unless withReactions is false. The same binding is kept for the holder's lifetime and rebound
 * each time the row is reused.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageActionListener
import app.ui.binding.HabitMessageBinding
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.messages.HabitMessage

class HabitWorkoutViewHolder private constructor(private val binding: HabitMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        habitWorkoutMessage: HabitMessage,
        listener: MessageActionListener?,
        withReactions: Boolean = true
    ) {
        binding.setMessage(habitWorkoutMessage)

        if (listener != null) {
            // A tap is forwarded only for messages that carry a logId; see onLogClick.
            binding.root.setOnClickListener { onLogClick(habitWorkoutMessage, listener, it) }
            binding.root.setOnLongClickListener { onMessageLongClick(listener, position, habitWorkoutMessage, it) }
        }

        // When withReactions is false, neither the reaction list nor the dateText drawable is
        // touched, so both stay as the previous bind left them.
        if (withReactions) {
            if (habitWorkoutMessage.reactions.isNotEmpty()) {
                binding.emojiList.setReactions(habitWorkoutMessage.reactions)
                binding.emojiList.setVisible()
            } else {
                binding.emojiList.setReactions(emptyList())
                binding.emojiList.setInvisible()
            }

            // Bookmark indicator drawable
            if (habitWorkoutMessage.bookmarkedDate != null) {
                // Unlike the received holders, the icon goes in the left slot of dateText; 0 in a
                // slot means no drawable, which is how the else branch clears it.
                binding.dateText.setCompoundDrawablesWithIntrinsicBounds(2131231414, 0, 0, 0)
            } else {
                binding.dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // Forces the binding expressions to run now rather than on the next frame, so the row is
        // measured and drawn with this message's data.
        binding.executePendingBindings()
    }

    private fun onLogClick(habitWorkoutMessage: HabitMessage, listener: MessageActionListener, view: View) {
        val logId = habitWorkoutMessage.logId
        if (logId != null) {
            listener.onLogClicked(logId)
        }
    }

    private fun onMessageLongClick(listener: MessageActionListener, position: Int, habitWorkoutMessage: HabitMessage, view: View): Boolean {
        // Text is passed as null and the type as HABIT_TASK_LOG; returning true consumes the long
        // press so the click listener does not fire as well.
        listener.onMessageLongPressed(position, habitWorkoutMessage.id, null, ChatMessageType.HABIT_TASK_LOG,
            habitWorkoutMessage.reactions, habitWorkoutMessage.bookmarkedDate)
        return true
    }

    companion object Factory {

        fun create(parent: ViewGroup): HabitWorkoutViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = HabitMessageBinding.inflate(layoutInflater, parent, false)

            return HabitWorkoutViewHolder(binding)
        }

    }

}
