/*
 * A ListAdapter that diffs each submitted list of entries off the main thread, by listIndex and
 * then by equals. It builds one of two holders from the view type of each entry: header holders
 * bind only the entry, and exercise holders also get the click handler.
 */
package exercises

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemClickHandler
import app.ui.binding.ExerciseEntryRowBinding
import app.ui.binding.ExerciseItemBinding
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry

/**
 * The workout's entries for the landscape list: entries with section details as section headers,
 * the others as exercise rows; a tap on a row hands its entry index to the click handler.
 */
class ExercisesAdapter(private val clickHandler: ItemClickHandler) :
    ListAdapter<ExerciseEntry, RecyclerView.ViewHolder>(ExerciseEntryDiffCallback()) {

    /**
     * The choice rests on sectionUiDetails alone: an entry that has them always gets the header
     * layout, whatever else it holds.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).sectionUiDetails != null) VIEW_TYPE_HEADER else VIEW_TYPE_EXERCISE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(ExerciseEntryRowBinding.inflate(inflater, parent, false))
        } else {
            ExerciseViewHolder(ExerciseItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = getItem(position)
        // Each holder type comes only from the matching view type, so the when needs no other
        // branch; any other holder is left unbound.
        when (holder) {
            is HeaderViewHolder -> holder.bind(entry)
            is ExerciseViewHolder -> holder.bind(entry, clickHandler)
        }
    }

    class ExerciseViewHolder(private val binding: ExerciseItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(entry: ExerciseEntry, clickHandler: ItemClickHandler) {
            binding.setExercise(entry)
            // The count shown on the row is the entry's listIndex, the same index the diff uses as
            // identity.
            binding.setCount(entry.listIndex)
            // The layout receives the click handler through its category variable.
            binding.setCategory(clickHandler)
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // shows the previous entry's values.
            binding.executePendingBindings()
        }
    }

    class HeaderViewHolder(private val binding: ExerciseEntryRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(entry: ExerciseEntry) {
            binding.setEntry(entry)
            binding.executePendingBindings()
        }
    }

    /**
     * Entries are the same row at the same list index; the status and values they show change in
     * place, so the fragment also refreshes changed indices itself.
     */
    private class ExerciseEntryDiffCallback : DiffUtil.ItemCallback<ExerciseEntry>() {
        /**
         * Identity is the list index alone: if entry X sat at index 3 and entry Y takes index 3 in
         * the new list, the diff sees the same row with changed contents, not a replacement.
         */
        override fun areItemsTheSame(oldItem: ExerciseEntry, newItem: ExerciseEntry): Boolean =
            oldItem.listIndex == newItem.listIndex

        override fun areContentsTheSame(oldItem: ExerciseEntry, newItem: ExerciseEntry): Boolean =
            oldItem == newItem
    }

    private companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_EXERCISE = 1
    }
}
