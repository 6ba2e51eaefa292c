package com.zalvoza.lorlera.ui.achievements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.StatusIconMapper
import app.ui.binding.CounterTextBinding
import app.ui.binding.LevelLogBinding3
import adapters.DataItemDiffCallback
import app.achievements.LevelClickHandler

class AchievementsAdapter(private val clickListener: LevelClickHandler) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(DataItemDiffCallback()) {

    companion object {
        const val HEADER_TYPE = 0
        const val LEVEL_TYPE = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type decides the cast; a holder bound at a position holding the other item
        // type throws ClassCastException.
        if (holder is LevelViewHolder) {
            val item = getItem(position) as DataItem.LevelItem
            holder.bind(item, clickListener)
        } else if (holder is HeaderViewHolder) {
            val item = getItem(position) as DataItem.HeaderItem
            holder.bind(item)
        }
    }

    // responsible for converting each DataItem into a ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type codes must match those returned by getItemViewType for the same item.
        return when (viewType) {
            HEADER_TYPE -> HeaderViewHolder.create(parent)
            LEVEL_TYPE -> LevelViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    // switch among view types to return to the correct one (header or level item)
    override fun getItemViewType(position: Int): Int {
        // Only header and level items are accepted here; points items reaching this adapter throw.
        return when (getItem(position)) {
            is DataItem.HeaderItem -> HEADER_TYPE
            is DataItem.LevelItem -> LEVEL_TYPE
            else -> throw ClassCastException("Unknown type ${getItem(position)}")
        }
    }


    class HeaderViewHolder private constructor(private val binding: CounterTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(headerItem: DataItem.HeaderItem) {
            // The tier is both the shown count and the key for the badge icon drawn at the label's
            // start.
            binding.setCount(headerItem.tier)
            binding.label.setCompoundDrawablesWithIntrinsicBounds(StatusIconMapper.getBadgeIcon(headerItem.tier), 0, 0, 0 )
            // Flushes bindings now so the row has its final content before it is measured.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): HeaderViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CounterTextBinding.inflate(inflater, parent, false)
                return HeaderViewHolder(binding)
            }
        }
    }

    class LevelViewHolder private constructor(private val binding: LevelLogBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(levelItem: DataItem.LevelItem, clickListener: LevelClickHandler) {
            // The click handler is handed to the layout as its user variable; the layout wires
            // clicks from it.
            binding.setUser(clickListener)
            binding.setLevelLog(levelItem.levelLog)
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Returns the base holder type, so callers see only a RecyclerView.ViewHolder.
             */
            fun create(parent: ViewGroup): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = LevelLogBinding3.inflate(inflater, parent, false)
                return LevelViewHolder(binding)
            }
        }
    }

}
