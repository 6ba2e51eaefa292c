/*
 * Shows a mixed chat list in a RecyclerView, turning each DataItem into one of twelve view holder
 * kinds. ListAdapter keeps the current list and diffs each new list with MessageDiffCallback.
 * getItemViewType maps an item's subtype to an integer code, and onCreateViewHolder turns that
 * code into a new holder. onBindViewHolder then recognises the holder by its class and casts the
 * item at the same position back to the matching subtype. The three mappings must stay in step: a
 * code with no holder throws, and a holder paired with the wrong item subtype fails its cast.
 */
package app.chat.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.DataItem
import app.chat.ui.MessageDiffCallback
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

class ChatItemAdapter :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    /**
     * Each value must stay distinct, since a single code selects exactly one holder class in
     * onCreateViewHolder and one item subtype in getItemViewType.
     */
    companion object {
        const val VIEW_TYPE_COACH_MSG = 0
        const val VIEW_TYPE_USER_MSG = 1
        const val VIEW_TYPE_WORKOUT_SUMMARY = 2
        const val VIEW_TYPE_NOTIFICATION = 3
        const val VIEW_TYPE_MOMENT = 4
        const val VIEW_TYPE_USER_VID = 5
        const val VIEW_TYPE_COACH_VID = 6
        const val VIEW_TYPE_USER_IMG = 7
        const val VIEW_TYPE_COACH_IMG = 8
        const val VIEW_TYPE_HABIT = 9
        const val VIEW_TYPE_HABIT_WORKOUT = 10
        const val VIEW_TYPE_INTERIM_COACH = 11
    }

    /**
     * Receives the codes produced by getItemViewType; for example, a SentVideoItem yields 5 and so
     * a new SentVideoViewHolder made by its create factory. Any code outside 0 to 11 throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_COACH_MSG -> ReceivedMessageViewHolder.create(parent)
            VIEW_TYPE_USER_MSG -> SentMessageViewHolder.create(parent)
            VIEW_TYPE_WORKOUT_SUMMARY -> WorkoutSummaryViewHolder.create(parent)
            VIEW_TYPE_NOTIFICATION -> NotificationViewHolder.create(parent)
            VIEW_TYPE_MOMENT -> MomentViewHolder.create(parent)
            VIEW_TYPE_USER_VID -> SentVideoViewHolder.create(parent)
            VIEW_TYPE_COACH_VID -> ReceivedVideoViewHolder.create(parent)
            VIEW_TYPE_USER_IMG -> SentImageViewHolder.create(parent)
            VIEW_TYPE_COACH_IMG -> ReceivedImageViewHolder.create(parent)
            VIEW_TYPE_HABIT -> HabitViewHolder.create(parent)
            VIEW_TYPE_HABIT_WORKOUT -> HabitWorkoutViewHolder.create(parent)
            VIEW_TYPE_INTERIM_COACH -> InterimCoachViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Dispatches on the item's runtime class, and the first matching branch wins. Any subtype
        // not listed falls back to code 0, the coach message type.
        return when (getItem(position)) {
            is DataItem.ReceivedMessageItem -> VIEW_TYPE_COACH_MSG
            is DataItem.InterimCoachMessage -> VIEW_TYPE_INTERIM_COACH
            is DataItem.SentMessageItem -> VIEW_TYPE_USER_MSG
            is DataItem.WorkoutSummaryItem -> VIEW_TYPE_WORKOUT_SUMMARY
            is DataItem.NotificationItem -> VIEW_TYPE_NOTIFICATION
            is DataItem.MomentItem -> VIEW_TYPE_MOMENT
            is DataItem.SentVideoItem -> VIEW_TYPE_USER_VID
            is DataItem.ReceivedVideoItem -> VIEW_TYPE_COACH_VID
            is DataItem.SentImageItem -> VIEW_TYPE_USER_IMG
            is DataItem.ReceivedImageItem -> VIEW_TYPE_COACH_IMG
            is DataItem.HabitItem -> VIEW_TYPE_HABIT
            is DataItem.HabitWorkoutItem -> VIEW_TYPE_HABIT_WORKOUT
            else -> VIEW_TYPE_COACH_MSG
        }
    }

    /**
     * Picks the branch by the holder's class, which onCreateViewHolder fixed from the view type.
     * It then reads the item at this position again and casts it to the subtype that produced that
     * view type. A holder class not listed here is left unbound, because the when has no else.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReceivedMessageViewHolder -> {
                // The message, video, image and habit holders also receive the adapter position,
                // followed by the same trailing null and false arguments.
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
                // The workout summary holder takes no position, and the notification and moment
                // holders below take only their payload.
                holder.bind(item.workoutSummary, null, false)
            }
            is NotificationViewHolder -> {
                val item = getItem(position) as DataItem.NotificationItem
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
}
