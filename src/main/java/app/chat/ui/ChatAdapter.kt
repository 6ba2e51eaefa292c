/*
 * Feeds a paged list of chat DataItem entries into a RecyclerView, with one row layout for each
 * kind of item. getItemViewType turns the item at a position into a number from 0 to 12, and
 * onCreateViewHolder turns that number into the matching holder. onBindViewHolder checks the
 * holder's class, casts the item back and hands its payload to the holder. All three methods rely
 * on one shared mapping, so a new item kind needs a matching entry in each of them.
 */
package app.chat.ui

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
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
import chat.holders.StepGoalCompletedViewHolder
import chat.holders.WorkoutSummaryViewHolder

/**
 * PagingDataAdapter compares loaded items with MessageDiffCallback when new pages or refreshed
 * data are submitted.
 */
class ChatAdapter(private val listener: MessageActionListener) :
    PagingDataAdapter<DataItem, RecyclerView.ViewHolder>(MessageDiffCallback()) {


    companion object {
        const val DEFAULT_SPACING = 8
    }


    /**
     * The number returned here is the viewType that onCreateViewHolder receives. For example, a
     * HabitWorkoutItem gives 10, which creates a HabitWorkoutViewHolder. getItem returns null for
     * a placeholder that has not loaded yet. Null, ChatMediaItem and ChatLinksItem all fall to the
     * else branch and get type 0, the received-message layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.ReceivedMessageItem -> 0
            is DataItem.SentMessageItem -> 1
            is DataItem.WorkoutSummaryItem -> 2
            is DataItem.NotificationItem -> 3
            is DataItem.MomentItem -> 4
            is DataItem.SentVideoItem -> 5
            is DataItem.ReceivedVideoItem -> 6
            is DataItem.SentImageItem -> 7
            is DataItem.ReceivedImageItem -> 8
            is DataItem.HabitItem -> 9
            is DataItem.HabitWorkoutItem -> 10
            is DataItem.InterimCoachMessage -> 11
            is DataItem.StepGoalCompleted -> 12
            else -> 0
        }
    }

    /**
     * Each number must pair with the same number in getItemViewType. Any number outside 0–12
     * throws ClassCastException instead of falling back to a default holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ReceivedMessageViewHolder.create(parent)
            1 -> SentMessageViewHolder.create(parent)
            2 -> WorkoutSummaryViewHolder.create(parent)
            3 -> NotificationViewHolder.create(parent)
            4 -> MomentViewHolder.create(parent)
            5 -> SentVideoViewHolder.create(parent)
            6 -> ReceivedVideoViewHolder.create(parent)
            7 -> SentImageViewHolder.create(parent)
            8 -> ReceivedImageViewHolder.create(parent)
            9 -> HabitViewHolder.create(parent)
            10 -> HabitWorkoutViewHolder.create(parent)
            11 -> InterimCoachViewHolder.create(parent)
            12 -> StepGoalCompletedViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Dispatch is on the holder's class, not on the view type. Each branch casts getItem(position)
     * to the item kind its holder was made for, so the cast holds only while the two mappings
     * above agree. A holder class that is not listed here is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReceivedMessageViewHolder -> {
                // Message, video, image and habit holders get the position and the listener along
                // with the payload. Notification, moment and step-goal holders get only their
                // payload.
                val item = getItem(position) as DataItem.ReceivedMessageItem
                holder.bind(
                    position,
                    item.chatMessage,
                    listener
                )
            }
            is InterimCoachViewHolder -> {
                // The payload is a ReceivedMessage, as in ReceivedMessageItem, but this branch
                // binds it through InterimCoachViewHolder.
                val item = getItem(position) as DataItem.InterimCoachMessage
                holder.bind(position, item.chatMessage, listener)
            }
            is SentMessageViewHolder -> {
                val item = getItem(position) as DataItem.SentMessageItem
                holder.bind(position, item.chatMessage, listener)
            }
            is WorkoutSummaryViewHolder -> {
                val item = getItem(position) as DataItem.WorkoutSummaryItem
                holder.bind(item.workoutSummary, listener)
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
                holder.bind(position, item.video, listener)
            }
            is ReceivedVideoViewHolder -> {
                val item = getItem(position) as DataItem.ReceivedVideoItem
                holder.bind(position, item.video, listener)
            }
            is SentImageViewHolder -> {
                val item = getItem(position) as DataItem.SentImageItem
                holder.bind(position, item.image, listener)
            }
            is ReceivedImageViewHolder -> {
                val item = getItem(position) as DataItem.ReceivedImageItem
                holder.bind(position, item.image, listener)
            }
            is HabitViewHolder -> {
                val item = getItem(position) as DataItem.HabitItem
                holder.bind(position, item.habitMessage, listener)
            }

            is HabitWorkoutViewHolder -> {
                val item = getItem(position) as DataItem.HabitWorkoutItem
                holder.bind(position, item.habitWorkoutMessage, listener)
            }
            is StepGoalCompletedViewHolder -> {
                val item = getItem(position) as DataItem.StepGoalCompleted
                holder.bind(item.chatMessageContent)
            }
        }
    }


}
