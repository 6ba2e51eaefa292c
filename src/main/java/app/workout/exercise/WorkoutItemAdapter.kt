/*
 * Turns a list of ExerciseEntry values into a two-type RecyclerView list: entries with section
 * details become header rows and all others become exercise rows. The mapping runs on a background
 * dispatcher, and the result goes to ListAdapter.submitList on the main thread, which diffs it
 * against the current list using WorkoutItemDiffCallback. getItemViewType picks the type from the
 * item class, onCreateViewHolder inflates the matching holder, and both onBindViewHolder overloads
 * bind it, passing the click listener only to exercise rows.
 */
package app.workout.exercise

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exercise.WorkoutItemDiffCallback
import app.exercise.WorkoutListItem
import app.ui.binding.ExerciseEntryRowBinding
import app.ui.binding.ExerciseItemBinding2
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutItemAdapter(private val itemListener: ExerciseStatus) :
    ListAdapter<WorkoutListItem, RecyclerView.ViewHolder>(WorkoutItemDiffCallback()) {
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_EXERCISE_ENTRY = 1
    }

    /**
     * Background scope for the mapping work; it is created with the adapter and is not tied to any
     * view lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Kept so a newer submitItems call cancels an older one that is still mapping. For example,
     * two quick calls A then B submit only B, unless A has already reached submitList.
     */
    private var submitJob: Job? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_HEADER -> SectionHeaderViewHolder.create(parent)
            VIEW_TYPE_EXERCISE_ENTRY -> ExerciseEntryViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    fun submitItems(items: List<ExerciseEntry>?) {
        submitJob?.cancel()
        submitJob = scope.launch {
            // Example: [entry with sectionUiDetails, entry without] maps to [SectionHeaderItem,
            // ExerciseEntryItem]; a null input gives a null list, which submitList treats as
            // empty.
            val list = items?.map {
                if (it.sectionUiDetails != null) {
                    WorkoutListItem.SectionHeaderItem(it)
                } else {
                    WorkoutListItem.ExerciseEntryItem(it)
                }
            }
            // submitList is switched to the main thread so list updates reach RecyclerView on the
            // UI thread.
            withContext(Dispatchers.Main) {
                submitList(list)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (getItem(position)) {
            is WorkoutListItem.SectionHeaderItem -> {
                return VIEW_TYPE_HEADER
            }

            is WorkoutListItem.ExerciseEntryItem -> {
                return VIEW_TYPE_EXERCISE_ENTRY
            }

            else -> {
                // Unknown item type
                return -1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExerciseEntryViewHolder -> {
                // The cast holds because this holder type was chosen from the item type at the
                // same position.
                val entryItem = getItem(position) as WorkoutListItem.ExerciseEntryItem
                holder.bind(itemListener, entryItem.exerciseEntry, position)
            }

            is SectionHeaderViewHolder -> {
                val headerItem = getItem(position) as WorkoutListItem.SectionHeaderItem
                holder.bindSectionHeader(headerItem.exerciseEntry)
            }
        }
    }

    /**
     * Payloads are ignored, so every partial update rebinds the whole row in the same way as a
     * full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder) {
            is ExerciseEntryViewHolder -> {
                val entryItem = getItem(position) as WorkoutListItem.ExerciseEntryItem
                holder.bind(itemListener, entryItem.exerciseEntry, position)
            }

            is SectionHeaderViewHolder -> {
                val headerItem = getItem(position) as WorkoutListItem.SectionHeaderItem
                holder.bindSectionHeader(headerItem.exerciseEntry)
            }
        }
    }

    class ExerciseEntryViewHolder private constructor(private val binding: ExerciseItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: ExerciseStatus, item: ExerciseEntry, i: Int) {
            binding.setEntry(item)
            binding.setStatus(clickListener)
            binding.setPosition(i)
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show its previous item.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ExerciseEntryViewHolder {
                val binding = ExerciseItemBinding2.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ExerciseEntryViewHolder(binding)
            }
        }
    }

    class SectionHeaderViewHolder private constructor(private val binding: ExerciseEntryRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Headers get only the entry, with no listener or position.
         */
        fun bindSectionHeader(item: ExerciseEntry) {
            binding.setEntry(item)
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): SectionHeaderViewHolder {
                val binding = ExerciseEntryRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SectionHeaderViewHolder(binding)
            }
        }
    }
}
