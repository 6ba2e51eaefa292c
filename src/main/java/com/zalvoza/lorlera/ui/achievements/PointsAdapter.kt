package com.zalvoza.lorlera.ui.achievements

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderRowBaseBinding
import app.ui.binding.ThreeLabelBinding
import adapters.DataItemDiffCallback

class PointsAdapter : ListAdapter<DataItem, RecyclerView.ViewHolder>(DataItemDiffCallback()) {

    companion object {
        const val POINTS_EARNED_TYPE = 0
        const val DETAILS_TYPE = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Full binds go through the payload overload with no payloads, so both paths share one
        // implementation.
        onBindViewHolder(holder, position, emptyList())

    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // An empty payload list means a full rebind; a non-empty one means only an animation
        // update for an already bound row.
        if (payloads.isEmpty()) { // bind all details to viewHolders

            when (holder) {
                is PointsDetailsViewHolder -> {
                    val item = getItem(position) as DataItem.PointsDetailsItem
                    (holder as PointsDetailsViewHolder).bindDetails(item)
                }
                is PointsEarnedViewHolder -> {
                    val item = getItem(position) as DataItem.PointsEarnedItem
                    (holder as PointsEarnedViewHolder).bind(item)
                }
            }

        } else { // else update animation
            when(holder) {
                is PointsEarnedViewHolder -> {
                    // Only the first payload is read; for earned rows it must be an Int of points
                    // to add, or the cast throws.
                    val updatedScore = payloads.get(0) as Int
                    (holder as PointsEarnedViewHolder).addPoints(updatedScore)
                }
                is PointsDetailsViewHolder -> {
                    // For detail rows the first payload must be a Boolean telling whether the
                    // entry is new.
                    val newEntry = payloads.get(0) as Boolean

                    (holder as PointsDetailsViewHolder).playEntryAnimation(newEntry)
                }

            }
        }
    }

    // responsible for converting each DataItem into a ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            POINTS_EARNED_TYPE -> PointsEarnedViewHolder.create(parent)
            DETAILS_TYPE -> PointsDetailsViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    // switch among view types to return to the correct one (points earned or details item)
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.PointsEarnedItem -> POINTS_EARNED_TYPE
            is DataItem.PointsDetailsItem -> DETAILS_TYPE
            else -> throw ClassCastException("Unknown viewType ${getItem(position)}")
        }
    }
    class PointsEarnedViewHolder private constructor(private val binding: HeaderRowBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Held per holder, so it restarts at 0 for each new holder and is not reset by bind, which
         * may leave it apart from the shown points.
         */
        private var runningScoreTotal = 0

        fun addPoints(points:Int) {
            // Animates from the old total to old plus points, e.g. 40 then 15 counts 40 to 55.
            val start = runningScoreTotal
            val end = runningScoreTotal + points
            val animator = ValueAnimator.ofInt(start, end)
            // The total is updated before the animation runs, so a second call during playback
            // starts from the new end, not the value on screen.
            runningScoreTotal = end
            animator.duration = 500
            animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { binding.titleText.setText("${it.getAnimatedValue()} pts") })
            animator.start()
        }

        fun bind(item: DataItem.PointsEarnedItem) {
            binding.setDescription(item.title)
            // Sets the shown score directly without touching runningScoreTotal.
            binding.titleText.setText(item.points.toString() + " pts")
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): PointsEarnedViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = HeaderRowBaseBinding.inflate(inflater, parent, false)
                return PointsEarnedViewHolder(binding)
            }
        }
    }

    class PointsDetailsViewHolder private constructor(private val binding: ThreeLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindDetails(item: DataItem.PointsDetailsItem) {
            binding.setThirdText(item.title)
            binding.setSecondText(item.subtitle)
            binding.setFirstText("+ " + item.points.toString() + " pts")
            // The stored alpha keeps an entry's faded or visible state across rebinds; the entry
            // animation drives the same label.
            binding.secondLabel.alpha = item.alpha
            binding.executePendingBindings()
        }

        fun playEntryAnimation(newEntry: Boolean) {
            // Old entries are left as bound; only new ones fade in from 0 to 1 with a bounce.
            if (newEntry) {
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.interpolator = BounceInterpolator()
                animator.duration = 500
                // The animated value is a Float boxed as Any, so it goes through a string to
                // become a Float.
                animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { binding.secondLabel.setAlpha(it.animatedValue.toString().toFloat()) })
                animator.start()
            }
        }

        companion object {
            fun create(parent: ViewGroup): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ThreeLabelBinding.inflate(inflater, parent, false)
                return PointsDetailsViewHolder(binding)
            }
        }
    }
}
