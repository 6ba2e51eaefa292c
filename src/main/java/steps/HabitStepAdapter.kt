/*
 * Renders habit steps through data binding and diffs each new list by the step field of each
 * HabitStep. Every card's binding gets its step and the same shared listener. Pending bindings run
 * at once, so the card is filled before it is measured. refresh rebinds every card without a new
 * list, because steps changed in place compare equal and the diff would skip them.
 */
package steps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HabitStepBinding

/**
 * Shows each step of a habit task as a numbered card; a tap goes to [listener], and a null
 * listener leaves the cards inert.
 */
class HabitStepAdapter(private val listener: HabitStepListener?) :
    ListAdapter<HabitStepItems, HabitStepAdapter.StepViewHolder>(StepDiff) {

    class StepViewHolder(val binding: HabitStepBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder =
        StepViewHolder(HabitStepBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        /**
         * Step is the only subtype of HabitStepItems, so this cast always holds.
         */
        val item = getItem(position) as HabitStepItems.Step
        holder.binding.setHabitStep(item.step)
        holder.binding.setListener(listener)
        holder.binding.executePendingBindings()
    }

    /** Binds every shown step again, for statuses changed in place. */
    fun refresh() {
        notifyItemRangeChanged(0, itemCount)
    }

    private object StepDiff : DiffUtil.ItemCallback<HabitStepItems>() {
        /**
         * Rows with the same step value count as the same item, so a reordered list moves cards
         * instead of recreating them.
         */
        override fun areItemsTheSame(oldItem: HabitStepItems, newItem: HabitStepItems): Boolean =
            (oldItem as HabitStepItems.Step).step.step == (newItem as HabitStepItems.Step).step.step

        override fun areContentsTheSame(oldItem: HabitStepItems, newItem: HabitStepItems): Boolean =
            oldItem == newItem
    }
}
