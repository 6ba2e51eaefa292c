package app.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelCardBinding
import app.ui.dialog.setGone
import androidx.paging.PagingDataAdapter

class NavigationAdapter(
    private val titleFormatter: (ProgressDataItem.NumericItem) -> CharSequence,
    private val deleteItem: (ProgressDataItem) -> Unit
) : PagingDataAdapter<ProgressDataItem, RecyclerView.ViewHolder>(ProgressDiffCallback()) {

    // Creates ViewHolders for the appropriate view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same layout, so viewType is ignored.
        return NavigationViewHolder.create(parent)
    }

    // Binds the ViewHolders to the data
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item is cast to NumericItem, so this adapter must only be given NumericItem
        // entries, or binding throws ClassCastException.
        val item = getItem(position) as ProgressDataItem.NumericItem
        (holder as NavigationViewHolder).bind(item, titleFormatter)
    }

    fun deleteItemAt(position: Int) {
        // An out-of-range position is ignored and nothing is deleted. Otherwise the item at that
        // position is passed to deleteItem.
        snapshot().items.getOrNull(position)?.also(deleteItem)
    }

    /**
     * ViewHolders are responsible for binding data to the views. This ViewHolder works
     * with a LabelCardBinding to show the value and date of the represented log.
     */
    class NavigationViewHolder private constructor(private val binding: LabelCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProgressDataItem.NumericItem, titleFormatter: (ProgressDataItem.NumericItem) -> CharSequence) {
            binding.valueView.text = titleFormatter.invoke(item)
            binding.navigationRowCaption.setDate(item.metricLog.date)
            // Hides the secondary text, chevron and icon on every bind, so the card shows only the
            // formatted value and the date.
            binding.navigationRowText.setGone()
            binding.chevronIcon.setGone()
            binding.iconImage.setGone()
            binding.executePendingBindings()
        }
        companion object {
            // Inflates the root view
            fun create(parent: ViewGroup) = NavigationViewHolder(
                LabelCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
