/*
 * Binds a workout summary message and wires the card to a MessageActionListener. A tap opens the
 * workout log by logId, and a long press reports the message for its action menu. When
 * withReactions is false, reactions and the bookmark icon keep whatever the last bind set.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageActionListener
import app.ui.binding.WorkoutSummaryBinding
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.messages.WorkoutSummaryMessage

/**
 * Holder for a workout summary message; a tap opens the workout log, a long press the message
 * actions.
 */
class WorkoutSummaryViewHolder private constructor(private val binding: WorkoutSummaryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        workoutSummary: WorkoutSummaryMessage,
        listener: MessageActionListener?,
        withReactions: Boolean = true
    ) {
        binding.setMessage(workoutSummary)

        if (listener != null) {
            // With no logId, the tap does nothing.
            binding.cardView.setOnClickListener { workoutSummary.logId?.let { listener.onLogClicked(it) } }
            binding.cardView.setOnLongClickListener {
                // bindingAdapterPosition is read when the press happens, so it follows moves made
                // since bind. It is RecyclerView.NO_POSITION once the item has left the adapter.
                listener.onMessageLongPressed(bindingAdapterPosition, workoutSummary.id, null, ChatMessageType.WORKOUT,
                    workoutSummary.reactions, workoutSummary.bookmarkedDate)
                true
            }
        }

        if (withReactions) {
            if (workoutSummary.reactions.isNotEmpty()) {
                binding.reactionsView.setReactions(workoutSummary.reactions)
                binding.reactionsView.setVisible()
            } else {
                binding.reactionsView.setReactions(emptyList())
                binding.reactionsView.setInvisible()
            }

            if (workoutSummary.bookmarkedDate != null) {
                // Unlike the other chat holders, this one puts the bookmark drawable to the right
                // of the date.
                binding.dateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231414, 0)
            } else {
                binding.dateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        binding.executePendingBindings()
    }

    companion object Factory {

        fun create(parent: ViewGroup): WorkoutSummaryViewHolder {
            val binding = WorkoutSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WorkoutSummaryViewHolder(binding)
        }
    }
}
