/*
 * Shows each chat link as a card in a RecyclerView list. The ListAdapter compares successive lists
 * with MessageDiffCallback. onBindViewHolder expects every item to be a DataItem.ChatLinksItem and
 * passes its link and Open Graph data to ChatLinkViewHolder.bind. The holder picks the card text
 * and sends clicks on the card to the ChatLinkListener.
 */
package ui.chatlinks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.DataItem
import app.chat.ui.MessageDiffCallback
import app.ui.binding.LabelCardBinding
import app.ui.dialog.setGone
import app.ui.dialog.setOnSafeClickListener
import com.zalvoza.core.data.model.chat.features.ChatLink

class ChatLinksAdapter(private val listener: ChatLinkListener) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // There is only one kind of row, so viewType is ignored and every row gets the same
        // LabelCardBinding layout.
        return ChatLinkViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any item that is not a ChatLinksItem throws ClassCastException here, so the submitted
        // list must hold only that subtype.
        val casted = getItem(position) as DataItem.ChatLinksItem
        (holder as ChatLinkViewHolder).bind(casted.chatLink, casted.ogr, listener)
    }

    class ChatLinkViewHolder private constructor(private val binding: LabelCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(
                parent: ViewGroup
            ): ChatLinkViewHolder {
                // The inflated view is not attached to parent (false), because the RecyclerView
                // attaches it itself.
                return ChatLinkViewHolder(
                    LabelCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        fun bind(
            chatLink: ChatLink,
            openGraphResult: OpenGraphResult,
            listener: ChatLinkListener
        ) {

            binding.setLabelText(openGraphResult.image)

            // Text fallback order is title, then description, then raw URL. For example, a blank
            // title "  " with description "News" shows "News".
            if (!openGraphResult.title.isNullOrBlank()) {
                binding.valueView.text = openGraphResult.title
            } else if (!openGraphResult.description.isNullOrBlank()) {
                binding.valueView.text = openGraphResult.description
            } else {
                binding.valueView.text = chatLink.url
            }

            binding.navigationRowCaption.setGone()
            binding.navigationRowText.text = chatLink.url

            binding.cardView.setOnSafeClickListener {
                // If the link has no URL, the click does nothing.
                chatLink.url?.let { listener.onLinkClicked(it) }
            }

            // Applies the pending data-binding changes now, so the rebound row does not show the
            // previous item's values for a frame.
            binding.executePendingBindings()
        }
    }
}
