/*
 * Gives DiffUtil one callback for items of any type: the home, achievements and items DataItem
 * types are keyed by their id and any other item is its own key, so a row whose id stays while its
 * value changes is rebound in place.
 */
package adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.zalvoza.lorlera.ui.home.DataItem

/**
 * Same item when the ids match (items without an id: when equal); same contents when equal.
 */
class DataItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = itemId(oldItem) == itemId(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    private fun itemId(item: T): Any = when (item) {
        is DataItem -> item.id
        is com.zalvoza.lorlera.ui.achievements.DataItem -> item.id
        is items.DataItem -> item.id
        else -> item
    }
}
