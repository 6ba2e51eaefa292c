/*
 * Renders a mixed ListItem list with four view types and tracks selection in a caller-owned
 * MutableList that it edits directly. Selection is matched by workoutId rather than object
 * identity, so a WorkoutInfo from a newer list still matches one selected earlier. Selection is
 * not part of the items, so the adapter rebinds rows itself: one row after a toggle, every row
 * after selectAll or deselectAll.
 */
package workouts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.WorkoutClickHelper
import app.list.items.ListItem
import app.ui.binding.DetailItemBinding
import app.ui.binding.IconRowBinding
import app.ui.binding.SingleTextBinding
import app.ui.binding.SpacerBinding
import com.zalvoza.core.data.model.workout.plan.WorkoutInfo
import com.zalvoza.lorlera.R

/**
 * The workouts to share: text, headers, dividers and one selection row per workout. The selection
 * is the list given, which the sharing request reads; a tap on a row's check icon selects or
 * deselects that workout, a tap on the row opens it.
 */
class WorkoutAdapter(
    private val selectedWorkouts: MutableList<WorkoutInfo>,
    private val clickListener: WorkoutClickHelper,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    /**
     * Adds only workouts that are not yet selected, so calling this twice leaves no duplicates.
     */
    fun selectAll() {
        currentList.filterIsInstance<ListItem.WorkoutItem>()
            .filter { !isSelected(it.workoutInfo) }
            .forEach { selectedWorkouts.add(it.workoutInfo) }
        // The diff cannot see selection, so every row is rebound to redraw its check icon.
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedWorkouts.clear()
        notifyDataSetChanged()
    }

    private fun isSelected(workout: WorkoutInfo) =
        selectedWorkouts.any { it.workoutId == workout.workoutId }

    /**
     * Flips one workout: it removes every entry with that id, or appends the workout if none was
     * present.
     */
    private fun toggle(position: Int) {
        val workout = (getItem(position) as ListItem.WorkoutItem).workoutInfo
        if (isSelected(workout)) {
            selectedWorkouts.removeAll { it.workoutId == workout.workoutId }
        } else {
            selectedWorkouts.add(workout)
        }
        // Only the tapped row needs to redraw, because no other row's state changed.
        notifyItemChanged(position)
    }

    /**
     * The when has no else, so the compiler requires it to cover every ListItem subtype; adding a
     * subtype will not compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ListItem.TextItem -> VIEW_TYPE_TEXT
        is ListItem.HeaderItem -> VIEW_TYPE_HEADER
        is ListItem.DividerItem -> VIEW_TYPE_DIVIDER
        is ListItem.WorkoutItem -> VIEW_TYPE_WORKOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unknown view types fall through to the workout row, which DataBindingUtil inflates from
        // item_view_selection_row and types as IconRowBinding.
        return when (viewType) {
            VIEW_TYPE_TEXT -> TextViewHolder(SingleTextBinding.inflate(inflater, parent, false))
            VIEW_TYPE_HEADER -> HeaderViewHolder(DetailItemBinding.inflate(inflater, parent, false))
            VIEW_TYPE_DIVIDER -> DividerViewHolder(SpacerBinding.inflate(inflater, parent, false))
            else -> WorkoutViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_view_selection_row, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Divider holders have nothing to bind.
        when (holder) {
            is TextViewHolder -> holder.binding.messageView.text = (getItem(position) as ListItem.TextItem).text
            is HeaderViewHolder -> holder.binding.valueView.text = (getItem(position) as ListItem.HeaderItem).title
            is WorkoutViewHolder -> {
                val workout = (getItem(position) as ListItem.WorkoutItem).workoutInfo
                // Selection is read again on every bind, so a recycled row never shows the state
                // of the workout it showed before.
                val selected = isSelected(workout)
                holder.binding.label.text = workout.name
                holder.binding.startIcon.isActivated = selected
                holder.binding.startIcon.setImageResource(if (selected) R.drawable.ic_checked_item else R.drawable.ic_check)
                holder.binding.startIcon.setOnClickListener {
                    // The position is read at click time rather than captured at bind time, since
                    // the row may have moved since it was bound.
                    val pos = holder.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) toggle(pos)
                }
                holder.binding.container.setOnClickListener {
                    // A workout without an id opens nothing.
                    workout.workoutId?.let { clickListener.onWorkoutClick(it) }
                }
            }
        }
    }

    class TextViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root)

    class DividerViewHolder(binding: SpacerBinding) : RecyclerView.ViewHolder(binding.root)

    class WorkoutViewHolder(val binding: IconRowBinding) : RecyclerView.ViewHolder(binding.root)

    private class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Rows match by key, so an item whose content changed is rebound in place instead of being
         * removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.key == newItem.key

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }

    private companion object {
        const val VIEW_TYPE_TEXT = 0
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_DIVIDER = 2
        const val VIEW_TYPE_WORKOUT = 3
    }
}
