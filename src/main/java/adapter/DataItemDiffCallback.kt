package adapter

import androidx.recyclerview.widget.DiffUtil
import items.DataItem

/**
 * Rows with the same id are the same row; they are redrawn when any of their content changed.
 */
class DataItemDiffCallback : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean = oldItem == newItem
}
