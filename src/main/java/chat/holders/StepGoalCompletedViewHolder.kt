/*
 * Fills the shared habit card with the steps habit type, a title read from resources and a steps
 * progress line. It sets no click listeners.
 */
package chat.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HabitItemBinding
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.chat.ChatMessageContent
import com.zalvoza.core.data.model.habits.HabitType

/**
 * Holder for the step goal completed message, shown on the goal-completed card with the steps
 * icon, the celebration title and the steps performed against the target.
 */
class StepGoalCompletedViewHolder private constructor(private val binding: HabitItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(content: ChatMessageContent) {
        binding.setHabitType(HabitType.STEPS)
        binding.setTitle(binding.root.context.getString(R.string.celebration_steps_header))
        // A missing count prints as 0: 8000 steps performed with no target gives "8000 / 0", and
        // two missing counts give "0 / 0".
        binding.setDescription("${content.nStepsPerformed ?: 0} / ${content.nStepsTarget ?: 0}")
        binding.executePendingBindings()
    }

    companion object Factory {

        fun create(parent: ViewGroup): StepGoalCompletedViewHolder {
            val binding = HabitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StepGoalCompletedViewHolder(binding)
        }
    }
}
