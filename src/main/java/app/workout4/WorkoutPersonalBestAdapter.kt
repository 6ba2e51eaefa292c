/*
 * Shows personal-best workout items in a RecyclerView, with one holder type for every row. The
 * ListAdapter diffs submitted lists with WorkoutItemDiffCallback. Each row fills a
 * LabelCardBinding with the item's exercise id and a media URL built from its file name, and hides
 * the navigation text, caption and chevron.
 */
package app.workout4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exercise.WorkoutItemDiffCallback
import app.exercise.WorkoutListItem as DataItem
import app.ui.binding.LabelCardBinding
import app.ui.dialog.setGone
import app.workout.mapping.WorkoutEntryBuilder

class WorkoutPersonalBestAdapter(

) : ListAdapter<DataItem, RecyclerView.ViewHolder>(WorkoutItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is ignored, because every row uses the same holder.
        return PersonalBestViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each item must be a PersonalBestDataItem, because any other WorkoutListItem fails this
        // cast.
        val item = getItem(position) as DataItem.PersonalBestDataItem
        (holder as PersonalBestViewHolder).bind(item)
    }

    class PersonalBestViewHolder private constructor(
        private val binding : LabelCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DataItem.PersonalBestDataItem) {
            binding.apply {

                // The exercise id itself is shown as the row's value text.
                binding.valueView.text = item.exerciseId

                // These are hidden again on every bind, so a recycled view never shows navigation
                // text.
                binding.navigationRowText.setGone()
                binding.navigationRowCaption.setGone()

                binding.chevronIcon.setGone()
                // The label gets the URL built from the exercise's media file name.
                binding.setLabelText(WorkoutEntryBuilder.instance.buildMediaUrl(item.exerciseInfo.mediaFileName))

                // Applies the binding right away, so a recycled row shows the new item's data
                // before it is drawn.
                executePendingBindings()
            }
        }

        companion object {
            fun create(parent: ViewGroup): PersonalBestViewHolder {
                val binding = LabelCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PersonalBestViewHolder(binding)
            }
        }

    }
}
