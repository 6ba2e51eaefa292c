/*
 * Shows chat media entries in a RecyclerView, one TimestampItemBinding row per entry. The adapter
 * casts each list item to DataItem.ChatMediaItem and passes its ChatMedia and the SurveyItem
 * listener to the holder's bind. The row label shows the thumbnail URL or else the media URL, and
 * the end icon is shown only for videos. Tapping the start icon hands the media URL to the
 * listener, chosen by media type.
 */
package app.chatmedia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.DataItem
import app.chat.ui.MessageDiffCallback
import app.chatmedia.MediaClickListener as SurveyItem
import app.ui.binding.TimestampItemBinding
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.chat.features.ChatMedia
import com.zalvoza.core.data.model.chat.features.ChatMediaType

internal class ChatMediaAdapter(private val listener: SurveyItem) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(MessageDiffCallback()) {
    /**
     * Every position gets the same holder type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatMediaViewHolder.Factory.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other DataItem subtype in the list makes this cast throw.
        val item = getItem(position) as DataItem.ChatMediaItem
        (holder as ChatMediaViewHolder).bind(item.chatMedia, listener)
    }

    internal class ChatMediaViewHolder private constructor(
        private val binding: TimestampItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        internal fun bind(chatMedia: ChatMedia, listener: SurveyItem) {
            // A null thumbnailUrl falls back to mediaUrl, so an entry without a thumbnail still
            // gets a label.
            binding.setLabel(chatMedia.thumbnailUrl ?: chatMedia.mediaUrl)
            // The click handler is set again on each bind because holders are recycled, and the
            // lambda must capture the current ChatMedia.
            binding.iconStart.setOnClickListener { handleClick(chatMedia, listener, it) }
            // Both branches set visibility explicitly so that a recycled row cannot keep the video
            // icon from a previous item.
            if (chatMedia.type == ChatMediaType.VIDEO) {
                binding.iconEnd.setVisible()
            } else {
                binding.iconEnd.setGone()
            }
            // Applies the pending binding changes now rather than on the next frame, so the row
            // does not briefly show the previous item's label.
            binding.executePendingBindings()
        }

        companion object {
            val Factory = ViewHolderFactory()
            /**
             * Types other than VIDEO and IMAGE produce no callback.
             */
            private fun handleClick(chatMedia: ChatMedia, listener: SurveyItem, view: View) {
                val url = chatMedia.mediaUrl
                if (chatMedia.type == ChatMediaType.VIDEO) {
                    listener.onVideoClicked(url)
                }
                if (chatMedia.type == ChatMediaType.IMAGE) {
                    listener.onImageClicked(url)
                }
            }
        }

        class ViewHolderFactory {
            fun create(parent: ViewGroup): ChatMediaViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding = TimestampItemBinding.inflate(layoutInflater, parent, false)
                return ChatMediaViewHolder(binding)
            }
        }
    }
}
