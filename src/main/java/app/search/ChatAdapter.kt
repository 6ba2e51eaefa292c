/*
 * Shows a list of chat DataItem values in a RecyclerView, with ListAdapter working out list
 * changes through MessageDiffCallback. getItemViewType maps each item to an integer view type, and
 * onCreateViewHolder turns that integer into the matching holder. onBindViewHolder then fetches
 * the item at the same position again and casts it to the subtype its holder expects. The three
 * methods and the constants in the companion object must stay in step. A new DataItem subtype
 * needs its own constant, a branch in each when, and a bind branch, or it gets the
 * received-message view type from the else branch.
 */
package app.search

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import chat.holders.HabitViewHolder
import chat.holders.HabitWorkoutViewHolder
import chat.holders.InterimCoachViewHolder
import chat.holders.MomentViewHolder
import chat.holders.NotificationViewHolder
import chat.holders.ReceivedImageViewHolder
import chat.holders.ReceivedMessageViewHolder
import chat.holders.ReceivedVideoViewHolder
import chat.holders.SentImageViewHolder
import chat.holders.SentMessageViewHolder
import chat.holders.SentVideoViewHolder
import chat.holders.WorkoutSummaryViewHolder
import app.chat.ui.DataItem
import app.chat.ui.MessageDiffCallback

/**
 * Callers submit whole lists; ListAdapter diffs each new list against the previous one and calls
 * the methods below only for positions that changed.
 */
class ChatAdapter : ListAdapter<DataItem, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    /**
     * RecyclerView passes back the values returned by getItemViewType, so each constant here has a
     * matching branch there; any integer outside the twelve known ids throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_RECEIVED_MESSAGE -> ReceivedMessageViewHolder.create(parent)
            ITEM_VIEW_TYPE_SENT_MESSAGE -> SentMessageViewHolder.create(parent)
            ITEM_VIEW_TYPE_WORKOUT_SUMMARY -> WorkoutSummaryViewHolder.create(parent)
            ITEM_VIEW_TYPE_NOTIFICATION -> NotificationViewHolder.create(parent)
            ITEM_VIEW_TYPE_MOMENT -> MomentViewHolder.create(parent)
            ITEM_VIEW_TYPE_SEND_VIDEO -> SentVideoViewHolder.create(parent)
            ITEM_VIEW_TYPE_RECEIVE_VIDEO -> ReceivedVideoViewHolder.create(parent)
            ITEM_VIEW_TYPE_SEND_IMAGE -> SentImageViewHolder.create(parent)
            ITEM_VIEW_TYPE_RECEIVE_IMAGE -> ReceivedImageViewHolder.create(parent)
            ITEM_VIEW_TYPE_HABIT -> HabitViewHolder.create(parent)
            ITEM_VIEW_TYPE_HABIT_WORKOUT -> HabitWorkoutViewHolder.create(parent)
            ITEM_VIEW_TYPE_INTERIM_COACH -> InterimCoachViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * For example, a SentVideoItem at position 3 yields 5, which onCreateViewHolder turns into a
     * SentVideoViewHolder, and onBindViewHolder then binds that holder with the item's video.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is DataItem.ReceivedMessageItem -> ITEM_VIEW_TYPE_RECEIVED_MESSAGE
            is DataItem.SentMessageItem -> ITEM_VIEW_TYPE_SENT_MESSAGE
            is DataItem.WorkoutSummaryItem -> ITEM_VIEW_TYPE_WORKOUT_SUMMARY
            is DataItem.NotificationItem -> ITEM_VIEW_TYPE_NOTIFICATION
            is DataItem.MomentItem -> ITEM_VIEW_TYPE_MOMENT
            is DataItem.SentVideoItem -> ITEM_VIEW_TYPE_SEND_VIDEO
            is DataItem.ReceivedVideoItem -> ITEM_VIEW_TYPE_RECEIVE_VIDEO
            is DataItem.SentImageItem -> ITEM_VIEW_TYPE_SEND_IMAGE
            is DataItem.ReceivedImageItem -> ITEM_VIEW_TYPE_RECEIVE_IMAGE
            is DataItem.HabitItem -> ITEM_VIEW_TYPE_HABIT
            is DataItem.HabitWorkoutItem -> ITEM_VIEW_TYPE_HABIT_WORKOUT
            is DataItem.InterimCoachMessage -> ITEM_VIEW_TYPE_INTERIM_COACH
            else -> ITEM_VIEW_TYPE_RECEIVED_MESSAGE
        }
    }

    /**
     * The holder's class decides which cast is made; because the holder was created from the view
     * type of the item at this position, each cast expects the subtype that getItemViewType
     * matched. Message, video, image and habit holders receive the position plus null and false as
     * extra arguments, and the holder classes decide how these are used.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReceivedMessageViewHolder -> {
                val item = getItem(position) as DataItem.ReceivedMessageItem
                holder.bind(position, item.chatMessage, null, false)
            }
            is InterimCoachViewHolder -> {
                val item = getItem(position) as DataItem.InterimCoachMessage
                holder.bind(position, item.chatMessage, null, false)
            }
            is SentMessageViewHolder -> {
                val item = getItem(position) as DataItem.SentMessageItem
                holder.bind(position, item.chatMessage, null, false)
            }
            is WorkoutSummaryViewHolder -> {
                val item = getItem(position) as DataItem.WorkoutSummaryItem
                // The workout summary holder takes no position, only the summary with the same
                // null and false arguments.
                holder.bind(item.workoutSummary, null, false)
            }
            is NotificationViewHolder -> {
                val item = getItem(position) as DataItem.NotificationItem
                // Notification and moment holders receive only their payload, with no position or
                // extra arguments.
                holder.bind(item.notification)
            }
            is MomentViewHolder -> {
                val item = getItem(position) as DataItem.MomentItem
                holder.bind(item.moment)
            }
            is SentVideoViewHolder -> {
                val item = getItem(position) as DataItem.SentVideoItem
                holder.bind(position, item.video, null, false)
            }
            is ReceivedVideoViewHolder -> {
                val item = getItem(position) as DataItem.ReceivedVideoItem
                holder.bind(position, item.video, null, false)
            }
            is SentImageViewHolder -> {
                val item = getItem(position) as DataItem.SentImageItem
                holder.bind(position, item.image, null, false)
            }
            is ReceivedImageViewHolder -> {
                val item = getItem(position) as DataItem.ReceivedImageItem
                holder.bind(position, item.image, null, false)
            }
            is HabitViewHolder -> {
                val item = getItem(position) as DataItem.HabitItem
                holder.bind(position, item.habitMessage, null, false)
            }
            is HabitWorkoutViewHolder -> {
                val item = getItem(position) as DataItem.HabitWorkoutItem
                holder.bind(position, item.habitWorkoutMessage, null, false)
            }
        }
    }

    /**
     * View type ids. Each value must be unique, because RecyclerView pools recycled holders by
     * these ids. If two layouts shared an id, a holder of one class could be reused for the other,
     * and its branch in onBindViewHolder would then cast the wrong item.
     */
    companion object {
        private const val ITEM_VIEW_TYPE_RECEIVED_MESSAGE = 0
        private const val ITEM_VIEW_TYPE_SENT_MESSAGE = 1
        private const val ITEM_VIEW_TYPE_WORKOUT_SUMMARY = 2
        private const val ITEM_VIEW_TYPE_NOTIFICATION = 3
        private const val ITEM_VIEW_TYPE_MOMENT = 4
        private const val ITEM_VIEW_TYPE_SEND_VIDEO = 5
        private const val ITEM_VIEW_TYPE_RECEIVE_VIDEO = 6
        private const val ITEM_VIEW_TYPE_SEND_IMAGE = 7
        private const val ITEM_VIEW_TYPE_RECEIVE_IMAGE = 8
        private const val ITEM_VIEW_TYPE_HABIT = 9
        private const val ITEM_VIEW_TYPE_HABIT_WORKOUT = 10
        private const val ITEM_VIEW_TYPE_INTERIM_COACH = 11
    }
}
