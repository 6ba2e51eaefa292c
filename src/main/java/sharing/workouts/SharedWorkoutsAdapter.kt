/*
 * Shows shared workouts in a RecyclerView and uses DataItemDiffCallback to work out list changes.
 * A WorkoutItem maps to view type 0, which inflates a progress card inside a WorkoutViewHolder.
 * bind then fills that card from the item's WorkoutInfo.
 */
package sharing.workouts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.DataItemDiffCallback
import items.DataItem
import app.ui.binding.ProgressCardBinding
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.workout.plan.WorkoutInfo
import app.time.DurationFormatter

class SharedWorkoutsAdapter :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(
        DataItemDiffCallback()
    ) {

    /**
     * Each id is the item's position, so an item's id changes whenever the item moves in the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Any item other than a WorkoutItem gets -1, and onCreateViewHolder rejects that value by
     * throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.WorkoutItem -> 0
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> WorkoutViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WorkoutViewHolder -> {
                // The cast holds because only WorkoutItem positions produce view type 0, and only
                // view type 0 creates a WorkoutViewHolder.
                val nightItem = getItem(position) as DataItem.WorkoutItem
                holder.bind(nightItem.workoutInfo)
            }
        }
    }

    class WorkoutViewHolder(private val binding: ProgressCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): WorkoutViewHolder {
                val binding =
                    ProgressCardBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                return WorkoutViewHolder(binding)
            }
        }

        fun bind(item: WorkoutInfo) {
            // The card's icon and row text are hidden. Only the subtitle, which shows the workout
            // name, and the optional caption are used.
            binding.iconImage.setGone()
            binding.navigationRowText.setGone()
            binding.subtitleText.text = item.name
            // The caption shows the formatted duration and is hidden when there is none.
            item.duration?.toInt()?.let {
                binding.navigationRowCaption.text = DurationFormatter.format(it)
                binding.navigationRowCaption.setVisible()
            } ?: binding.navigationRowCaption.setGone()
            // Applies the pending binding changes now instead of on the next frame, so a recycled
            // card shows the new values at once.
            binding.executePendingBindings()
        }
    }
}
