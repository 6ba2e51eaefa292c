/*
 * Lets DiffUtil match progress rows by key, so a row whose values change is updated in place
 * rather than removed and added again.
 */
package app.exerciseprogress

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same row when their keys match, and unchanged when they are equal.
 */
class ExerciseDiffCallback : DiffUtil.ItemCallback<ProgressDataItem>() {
    override fun areItemsTheSame(oldItem: ProgressDataItem, newItem: ProgressDataItem): Boolean =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: ProgressDataItem, newItem: ProgressDataItem): Boolean =
        oldItem == newItem
}
