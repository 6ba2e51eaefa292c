/*
 * Renders the home screen list by mapping four DataItem kinds to four view types: headers, workout
 * cards, spacers and a nested horizontal row of explore cards. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching holder through its create factory, and onBindViewHolder
 * casts the item back to the kind that its type implies. Workout clicks go to the
 * WorkoutClickListener passed in, while the context is handed down to the nested ExploreAdapter.
 * Any other DataItem kind maps to -1 and makes holder creation throw.
 */
package com.zalvoza.lorlera.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailItemBinding
import app.ui.binding.ProfileCardBinding
import app.ui.binding.RecyclerFragmentBinding2
import app.ui.binding.SpacerBinding
import app.ui.dialog.setGone
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import adapter.DataItemDiffCallback
import adapter.WorkoutClickListener
import com.zalvoza.core.data.model.workout.plan.WorkoutInfo
import app.time.DurationFormatter

class HomeAdapter(private val context: Context, private val clickListener: WorkoutClickListener) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(DataItemDiffCallback()) {

    /**
     * These numbers must match the ones returned by getItemViewType, so a new DataItem kind needs
     * a case in both methods plus a holder here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder.create(parent)
            1 -> WorkoutViewHolder.create(parent)
            2 -> SpacerViewHolder.create(parent)
            3 -> ExploreListViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is DataItem.HeaderItem -> 0
            is DataItem.WorkoutItem -> 1
            is DataItem.DividerItem -> 2
            is DataItem.ExploreListItem -> 3
            else -> -1
        }
    }

    /**
     * Each cast holds only because the holder class was chosen from the same position's view type.
     * A spacer needs no item data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WorkoutViewHolder -> holder.bind(clickListener, (getItem(position) as DataItem.WorkoutItem).workoutInfo)
            is HeaderViewHolder -> holder.bind(getItem(position) as DataItem.HeaderItem)
            is SpacerViewHolder -> holder.bind()
            is ExploreListViewHolder -> holder.bind(context, getItem(position) as DataItem.ExploreListItem)
        }
    }

    class WorkoutViewHolder private constructor(private val binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the workout name and an optional caption. The card gets a click listener only when
         * the workout has an id.
         */
        fun bind(clickListener: WorkoutClickListener, item: WorkoutInfo) {

            item.workoutId?.let { workoutId ->
                binding.workoutCardConstraintLayout.setOnSafeClickListener { handleClick(clickListener, workoutId, item, it) }
            }
            binding.subtitleView.text = item.name
            // The caption is shown with the formatted text, or hidden when formatSubtitle returns
            // null, so a recycled card does not keep an earlier caption visible.
            item.formatSubtitle()?.let {
                binding.workoutCardCaption.text = it
                binding.workoutCardCaption.setVisible()
            } ?: binding.workoutCardCaption.setGone()
            binding.executePendingBindings()
        }

        private fun handleClick(clickListener: WorkoutClickListener, workoutId: String, item: WorkoutInfo, view: View) {
            // A missing habitTaskId is passed on as an empty string.
            clickListener.onWorkoutClick(workoutId, item.habitTaskId ?: "")
        }

        /**
         * With no duration the result is null, and the caption is hidden even for a shared
         * workout. With a duration and no sharing user, the result is just the formatted duration.
         * With both, it is the duration followed by "• Shared by", the first name and the first
         * letter of the last name.
         */
        private fun WorkoutInfo.formatSubtitle() : String? {
            val duration = this.duration?.toInt()?.let { DurationFormatter.format(it) }
            return if (sharingUser != null && duration != null) {
                val sharingUserFirstName = this.sharingUser?.firstName
                // Only the first character of the last name is used, as an initial.
                val sharingUserLastName = this.sharingUser?.lastName?.firstOrNull()

                "$duration • Shared by $sharingUserFirstName $sharingUserLastName"
            } else
                duration
        }

        companion object {

            fun create(parent: ViewGroup): WorkoutViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ProfileCardBinding.inflate(layoutInflater, parent, false)
                return WorkoutViewHolder(binding)
            }
        }
    }

    class ExploreListViewHolder private constructor(private val binding: RecyclerFragmentBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, dataItem: DataItem.ExploreListItem) {
            // A new horizontal LayoutManager and a new ExploreAdapter are created on every bind,
            // so the nested row always shows this item's exploreList.
            val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.layoutManager = manager
            // Tells the inner RecyclerView that adapter content changes do not alter its own size,
            // so it can skip relayout.
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = ExploreAdapter(context).apply {
                submitList(dataItem.exploreList)
            }
            binding.executePendingBindings()
        }

        companion object {

            fun create(parent: ViewGroup): ExploreListViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerFragmentBinding2.inflate(layoutInflater, parent, false)
                return ExploreListViewHolder(binding)
            }
        }
    }

    class HeaderViewHolder private constructor(private val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DataItem.HeaderItem) {
            // title is set as plain text here, unlike the resource ids used by ExploreAdapter.
            binding.valueView.text = item.title
            binding.executePendingBindings()
        }

        companion object {

            fun create(parent: ViewGroup): HeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DetailItemBinding.inflate(layoutInflater, parent, false)
                return HeaderViewHolder(binding)
            }
        }
    }

    class SpacerViewHolder private constructor(private val binding: SpacerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The spacer carries no data, so binding only applies pending changes.
         */
        fun bind() {
            binding.executePendingBindings()
        }

        companion object {

            fun create(parent: ViewGroup): SpacerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = SpacerBinding.inflate(layoutInflater, parent, false)
                return SpacerViewHolder(binding)
            }
        }
    }
}
