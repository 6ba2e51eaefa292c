/*
 * Binds ExerciseInfo items into label card rows for a RecyclerView. ListAdapter diffs each
 * submitted list on a background thread through ExerciseInfoDiffCallback and then rebinds only the
 * rows that changed.
 */
package app.exerciselist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelCardBinding
import app.ui.dialog.setGone
import app.workout.mapping.WorkoutEntryBuilder
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo

/**
 * Exercises to pick from, one navigation row each (image and name); a tap reports the exercise.
 */
class ExerciseListAdapter(
    private val clickListener: ExerciseClickListener
) : ListAdapter<ExerciseInfo, ExerciseListAdapter.ExerciseViewHolder>(ExerciseInfoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder =
        ExerciseViewHolder.create(parent)

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    class ExerciseViewHolder private constructor(private val binding: LabelCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExerciseInfo, clickListener: ExerciseClickListener) {
            binding.valueView.text = item.displayName
            // setGone runs on both secondary text views on every bind, whatever the item holds.
            binding.navigationRowText.setGone()
            binding.navigationRowCaption.setGone()
            binding.setLabelText(WorkoutEntryBuilder.instance.buildMediaUrl(item.mediaFileName))
            // The listener is set anew on each bind, so a recycled holder reports the item it now
            // shows rather than the one it was first bound to.
            binding.root.setOnClickListener { clickListener.onExerciseClick(item) }
            // executePendingBindings applies the binding at once, so the row is never drawn for a
            // frame with the previous item's values.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup): ExerciseViewHolder =
                ExerciseViewHolder(LabelCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private class ExerciseInfoDiffCallback : DiffUtil.ItemCallback<ExerciseInfo>() {
        /**
         * Matching ids mark the same exercise, which lets ListAdapter animate moves; full equality
         * then decides whether the row must rebind.
         */
        override fun areItemsTheSame(oldItem: ExerciseInfo, newItem: ExerciseInfo): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ExerciseInfo, newItem: ExerciseInfo): Boolean = oldItem == newItem
    }
}
