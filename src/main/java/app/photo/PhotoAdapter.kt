/*
 * Shows paged photo log entries in a RecyclerView through a single holder type. Each row shows the
 * entry's image URL as its label and its date as its timestamp. A tap on the start icon passes the
 * URL to the listener. ProgressDiffCallback decides item changes.
 */
package app.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.progress.ProgressDataItem
import app.progress.ProgressDiffCallback
import app.ui.binding.TimestampItemBinding
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import photo.PhotoListener as PhotoClickListener

/**
 * Paging adapter that shows [ProgressDataItem.PhotoItem] entries and reports photo clicks
 * to the given [PhotoClickListener].
 */
class PhotoAdapter(
    private val listener: PhotoClickListener
) : PagingDataAdapter<ProgressDataItem, RecyclerView.ViewHolder>(
    ProgressDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is only one view type, so viewType is ignored and every holder is a
        // PhotoViewHolder.
        return PhotoViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every loaded item must be a non-null PhotoItem, because a placeholder or any other item
        // type makes this cast throw.
        val item = (getItem(position) as ProgressDataItem.PhotoItem)
        (holder as PhotoViewHolder).bind(item, listener)
    }

    /**
     * [RecyclerView.ViewHolder] for binding [ProgressDataItem.PhotoItem] data items.
     */
    class PhotoViewHolder private constructor(private val binding: TimestampItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dataItem: ProgressDataItem.PhotoItem, listener: PhotoClickListener) {

            binding.setLabel(dataItem.metricLog.urlImage)
            binding.setTimestamp(dataItem.metricLog.date)
            binding.timeView.setVisible()

            binding.iconStart.setOnClickListener {
                // If the image URL is null, the tap does nothing, so the listener only ever gets a
                // non-null URL.
                dataItem.metricLog.urlImage?.let { url -> listener.onMediaClick(url) }
            }
            binding.iconEnd.setGone()
            binding.iconEnd.setGone()
            // Applies the pending binding changes now, so a recycled row shows the new item before
            // layout.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): PhotoViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = TimestampItemBinding.inflate(inflater, parent, false)
                return PhotoViewHolder(binding)
            }
        }
    }
}
