/*
 * Shows a list of explore cards. ListAdapter diffs each submitted DataItem list with
 * DataItemDiffCallback, getItemViewType maps each item to a view type, onCreateViewHolder inflates
 * a card for type 0, and onBindViewHolder fills that card from the item's resource ids. Only
 * ExploreItem entries are supported: any other kind maps to -1 and makes holder creation throw.
 */
package com.zalvoza.lorlera.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import app.ui.dialog.setOnSafeClickListener
import adapter.DataItemDiffCallback

/**
 * context is used at bind time to resolve the color and string resource ids that each ExploreItem
 * carries.
 */
class ExploreAdapter(private val context: Context) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(DataItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 is the only type produced, and only for ExploreItem; the -1 returned for
            // anything else falls through to the throw below.
            0 -> ExploreViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is DataItem.ExploreItem -> 0
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExploreViewHolder -> holder.bind(context, getItem(position) as DataItem.ExploreItem)
        }
    }

    class ExploreViewHolder private constructor(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: DataItem.ExploreItem) {
            // The listener is replaced on every bind, so a recycled holder forwards clicks to the
            // item it now shows.
            binding.root.setOnSafeClickListener { handleClick(item, it)}
            // backgroundColor, title, bodyText and buttonText are resource ids, so each one is
            // resolved through the context rather than set directly.
            binding.cardView.setCardBackgroundColor(context.getColor(item.backgroundColor))
            binding.dateView.text = context.getString(item.title)
            binding.subtitleView.text = context.getString(item.bodyText)
            binding.titleView.text = context.getString(item.buttonText)
            // Applies pending binding changes now rather than on the next frame, before the row is
            // measured.
            binding.executePendingBindings()
        }

        private fun handleClick(item: DataItem.ExploreItem, view: View) {
            item.listener.onClick()
        }

        companion object {

            /**
             * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup): ExploreAdapter.ExploreViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CardItemBinding.inflate(layoutInflater, parent, false)
                return ExploreViewHolder(binding)
            }
        }
    }
}
