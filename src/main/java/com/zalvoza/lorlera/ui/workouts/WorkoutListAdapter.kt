/*
 * Shows a workout plan as a RecyclerView list of header rows, workout rows and spacer rows, with
 * rows picked by DataItem subtype and diffed by the imported callback when a new list is
 * submitted. getItemViewType maps each item to a number, onCreateViewHolder turns that number into
 * one of three holders, and onBindViewHolder fills the holder from the same item. When an
 * ItemTouchHelper uses swipeCallback, only workout rows of view type 2 can slide left. The
 * callback paints a colored background with an icon behind the row, and a full swipe calls
 * selectItem, which reports the item to the WorkoutClickListener. Taps on workout rows go to the
 * same listener to start the workout.
 */
package com.zalvoza.lorlera.ui.workouts

import items.DataItem
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.time.DurationFormatter
import app.media.StringUtils
import app.ui.binding.DetailItemBinding
import app.ui.binding.LabelCardBinding
import app.ui.binding.SpacerBinding
import app.ui.dialog.dpToPx
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.workout.plan.WorkoutInfo
import adapter.DataItemDiffCallback as WorkoutListItemDiffCallback

class WorkoutListAdapter(private val clickListener: WorkoutClickListener) :
    ListAdapter<DataItem, ViewHolder>(WorkoutListItemDiffCallback()) {

    companion object

    /**
     * Set together with selectedItem, and only by selectItem; -1 and null mean no row has been
     * swiped yet.
     */
    private var selectedPosition: Int = -1
    private var selectedItem: DataItem? = null

    /**
     * The constructor allows left and right swipes, but getMovementFlags narrows that to left
     * swipes on view type 2 rows and no movement on every other row; no drag direction is ever
     * enabled.
     */
    val swipeCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        private val background = ColorDrawable(
            ContextCompat.getColor(
                CoPilotApplication.application.applicationContext, R.color.lessonSwipe
            )
        )
        // Gap in pixels between the icon and the row's right edge.
        private val iconOffset = 16f.dpToPx()

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            // Only items of view type 2 can be swiped
            if (getItemViewType(viewHolder.bindingAdapterPosition) == 2) {
                // selectItem casts the item to WorkoutItem; getItemViewType returns 2 only from
                // its WorkoutItem branch, so the cast holds here.
                selectItem(viewHolder.bindingAdapterPosition)
            }
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            return when (getItemViewType(viewHolder.bindingAdapterPosition)) {
                2 -> makeMovementFlags(0, ItemTouchHelper.LEFT)
                else -> ItemTouchHelper.ACTION_STATE_IDLE
            }
        }

        override fun onChildDraw(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // A row that is being removed or rebound has no adapter position, and getItemViewType
            // would look up position -1, so nothing is drawn.
            if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            if (getItemViewType(viewHolder.bindingAdapterPosition) != 2) {
                return
            }
            val itemView = viewHolder.itemView
            // The icon layout is inflated again on every draw frame of the swipe; it has no
            // parent, so it must be measured and laid out by hand before draw can render it.
            val iconView = LayoutInflater.from(CoPilotApplication.application.applicationContext)
                .inflate(R.layout.workout_tobeviewed, null)
            // The width is left to the layout's own size, and the height is forced to the row's
            // height.
            iconView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(itemView.height, View.MeasureSpec.EXACTLY)
            )
            iconView.layout(0, 0, iconView.measuredWidth, iconView.measuredHeight)
            if (dX < 0) {
                // The background grows from the right edge as the row slides left: for a row with
                // right 1080 and dX -300, it covers x 780 to 1080.
                background.setBounds(
                    itemView.right + dX.toInt(),
                    itemView.top,
                    itemView.right,
                    itemView.bottom
                )
                background.draw(canvas)
                // The icon is right-aligned inside the row with iconOffset as margin: with right
                // 1080, a 48 px offset and a 96 px wide icon, iconLeft is 936, and it stays fixed
                // while the background uncovers it.
                val iconLeft = itemView.right - iconOffset.toInt() - iconView.measuredWidth
                // This centres the icon vertically; because its height was measured as exactly the
                // row height, the offset is normally zero.
                val iconTop = itemView.top + (itemView.height - iconView.measuredHeight) / 2
                canvas.save()
                // The detached view draws at 0,0, so the origin is moved to the icon's spot; save
                // and restore keep that shift away from super's drawing of the row.
                canvas.translate(iconLeft.toFloat(), iconTop.toFloat())
                iconView.draw(canvas)
                canvas.restore()
            } else {
                // A rightward or zero offset shows no background, because empty bounds make draw
                // paint nothing.
                background.setBounds(0, 0, 0, 0)
                background.draw(canvas)
            }
            // Moves the row itself by dX after the background is painted, so the row is drawn over
            // the background.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        // Reordering is not supported: no drag flags are granted, and returning false tells
        // ItemTouchHelper that no move took place.
        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            return false
        }
    }

    /**
     * True when position is the last row or the next row is not a DividerItem. For [header,
     * workout, divider], position 1 gives false, so that workout hides its divider line before the
     * footer spacer.
     */
    private fun isNextNotFooter(position: Int): Boolean {
        return this.itemCount <= position + 1 || this.getItem(position + 1) !is DataItem.DividerItem
    }

    /**
     * View types 1, 2 and 3 share one layout and differ only in swipe behaviour; any other number,
     * including -1 for an unknown DataItem, throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder.create(parent)
            1,
            2,
            3 -> WorkoutViewHolder.create(parent)
            4 -> FooterViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Called after a full swipe: it records the row, tells the listener and rebinds that row
     * through notifyItemChanged. The cast throws if the position holds anything other than a
     * WorkoutItem.
     */
    fun selectItem(position: Int) {
        this.selectedItem = this.currentList[position]
        this.selectedPosition = position
        val item = this.getItem(position) as DataItem.WorkoutItem
        this.clickListener.onDataItemSelected(item)
        this.notifyItemChanged(position)
    }

    /**
     * Workout rows carry their own view type, which must be 1, 2 or 3 for onCreateViewHolder to
     * accept it.
     */
    override fun getItemViewType(position: Int): Int {
        val dataItem = this.getItem(position)
        return when {
            dataItem is DataItem.HeaderItem -> 0
            dataItem is DataItem.WorkoutItem -> dataItem.viewType
            dataItem is DataItem.DividerItem -> 4
            else -> -1
        }
    }

    /**
     * Each holder was created from the view type of the item at the same position, so each cast
     * matches the holder's type.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is WorkoutViewHolder -> {
                val workoutItem = this.getItem(position) as DataItem.WorkoutItem
                holder.bind(this.clickListener, workoutItem.workoutInfo, this.isNextNotFooter(position))
            }
            is HeaderViewHolder -> {
                val headerItem = this.getItem(position) as DataItem.HeaderItem
                holder.bind(headerItem)
            }
            is FooterViewHolder -> holder.bind()
        }
    }

    class HeaderViewHolder private constructor(private val binding: DetailItemBinding) : ViewHolder(binding.root) {
        fun bind(headerItem: DataItem.HeaderItem) {
            this.binding.valueView.text = headerItem.title
            // A recycled holder may still show an earlier subtitle, so the null case hides it
            // explicitly.
            if (headerItem.subtitle != null) {
                this.binding.sectionSubtitle.text = headerItem.subtitle
                this.binding.sectionSubtitle.setVisible()
            } else {
                this.binding.sectionSubtitle.setGone()
            }
            // Applies the pending binding changes now instead of on the next frame, so the row is
            // measured with its new text.
            this.binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): HeaderViewHolder {
                return HeaderViewHolder(
                    DetailItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    class WorkoutViewHolder private constructor(private val binding: LabelCardBinding) : ViewHolder(binding.root) {
        fun bind(
            clickListener: WorkoutClickListener,
            scheduledWorkout: WorkoutInfo,
            showDivider: Boolean
        ) {
            // Workout rows in this list never show the icon.
            this.binding.iconImage.setGone()
            val workoutId = scheduledWorkout.workoutId
            // A row without a workout id starts nothing, not the workout that the recycled row
            // showed before.
            this.binding.rootLayout.setOnClickListener(null)
            if (workoutId != null) {
                this.binding.rootLayout.setOnClickListener { view ->
                    notifyWorkoutClick(clickListener, workoutId, scheduledWorkout, view)
                }
            }
            this.binding.valueView.text = scheduledWorkout.name
            // Notes that are empty after StringUtils.removeSpaces are treated as absent and hide
            // the notes line.
            val coachNotes = scheduledWorkout.coachNotes?.takeIf { StringUtils.removeSpaces(it).isNotEmpty() }
            if (coachNotes != null) {
                this.binding.navigationRowText.text = coachNotes
                this.binding.navigationRowText.setVisible()
            } else {
                this.binding.navigationRowText.setGone()
            }
            val duration = scheduledWorkout.duration
            if (duration != null) {
                // The duration is converted to Int before formatting.
                this.binding.navigationRowCaption.text = DurationFormatter.format(duration.toInt())
                this.binding.navigationRowCaption.setVisible()
            } else {
                this.binding.navigationRowCaption.setGone()
            }
            // Comes from isNextNotFooter, so the last workout before a divider item shows no
            // divider line.
            this.binding.dividerView.isVisible = showDivider
            this.binding.executePendingBindings()
        }

        private fun notifyWorkoutClick(
            clickListener: WorkoutClickListener,
            workoutId: String,
            scheduledWorkout: WorkoutInfo,
            view: View,
        ) {
            // A missing habit task id is passed on as an empty string.
            clickListener.onStartWorkout(workoutId, scheduledWorkout.habitTaskId ?: "")
        }

        companion object {
            fun create(parent: ViewGroup): WorkoutViewHolder {
                return WorkoutViewHolder(
                    LabelCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    class FooterViewHolder private constructor(private val binding: SpacerBinding) : ViewHolder(binding.root) {
        fun bind() {
            this.binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): FooterViewHolder {
                return FooterViewHolder(
                    SpacerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
