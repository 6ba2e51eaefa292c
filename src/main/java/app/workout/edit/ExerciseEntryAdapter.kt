/*
 * A RecyclerView adapter that draws only the ExerciseEntryItem rows of a WorkoutListItem list,
 * diffed by WorkoutItemDiffCallback. The selection is kept in selectedItem and compared with == at
 * bind time. setSelectedItem does not rebind any row, so callers must notify the affected
 * positions after calling it.
 */
package app.workout.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exercise.WorkoutItemDiffCallback
import app.exercise.WorkoutListItem
import app.exercise.WorkoutListItem.ExerciseEntryItem
import app.ui.binding.RadioItemBinding
import app.workout.mapping.WorkoutEntryBuilder

/**
 * The replacement options as radio rows: the picture, the exercise name and what its set asks
 * for. The selected option is checked; tapping a row selects it, tapping its picture opens the
 * exercise's details.
 */
class ExerciseEntryAdapter(
    private val clickListener: ExerciseClickListener,
) : ListAdapter<WorkoutListItem, RecyclerView.ViewHolder>(WorkoutItemDiffCallback()) {

    private var selectedItem: ExerciseEntryItem? = null

    fun setSelectedItem(item: ExerciseEntryItem?) {
        selectedItem = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OptionViewHolder(RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row gets an OptionViewHolder, so an item of any other type is left unbound rather
        // than drawn differently.
        val item = getItem(position) as? ExerciseEntryItem ?: return
        (holder as OptionViewHolder).bind(item, item == selectedItem, clickListener)
    }

    class OptionViewHolder(private val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExerciseEntryItem, selected: Boolean, clickListener: ExerciseClickListener) {
            val entry = item.exerciseEntry
            binding.setLabel(WorkoutEntryBuilder.instance.buildMediaUrl(entry.exerciseUiDetails?.mediaFileName))
            binding.subtitleText.text = entry.exerciseUiDetails?.displayName
            binding.titleText.text = entry.exerciseUiInfo?.quantityText
            binding.radioButton.isChecked = selected
            // The row and the radio button both report the same selection through the listener;
            // the checked state shown comes from selectedItem at the next bind.
            binding.rootLayout.setOnClickListener { clickListener.onExerciseClick(item) }
            binding.radioButton.setOnClickListener { clickListener.onExerciseClick(item) }
            binding.iconView.setOnClickListener { clickListener.onInfoClick(entry) }
            // Applies the binding's pending changes now, so the row is complete before
            // RecyclerView measures it.
            binding.executePendingBindings()
        }
    }
}
