/*
 * Wraps each kind of chat entry in one sealed type so a single list can mix them, with each
 * subclass carrying its own message payload. Every subclass supplies itemId, a string key taken
 * from its payload. For most kinds this is the message id. Media, link and step-goal entries use
 * their date converted to text instead.
 */
package app.chat.ui

import ui.chatlinks.OpenGraphResult
import com.zalvoza.core.data.model.chat.ChatMessageContent
import com.zalvoza.core.data.model.chat.features.ChatLink
import com.zalvoza.core.data.model.chat.features.ChatMedia
import com.zalvoza.core.data.model.chat.messages.HabitMessage
import com.zalvoza.core.data.model.chat.messages.MomentMessage
import com.zalvoza.core.data.model.chat.messages.NotificationMessage
import com.zalvoza.core.data.model.chat.messages.ReceivedImageMessage
import com.zalvoza.core.data.model.chat.messages.ReceivedMessage
import com.zalvoza.core.data.model.chat.messages.ReceivedVideoMessage
import com.zalvoza.core.data.model.chat.messages.SentImageMessage
import com.zalvoza.core.data.model.chat.messages.SentMessage
import com.zalvoza.core.data.model.chat.messages.SentVideoMessage
import com.zalvoza.core.data.model.chat.messages.WorkoutSummaryMessage

/**
 * Because the class is sealed, its only kinds are the nested classes below, so a when over
 * DataItem can name each one. itemId is declared in each class body rather than in the
 * constructor, so the data-class equals and hashCode leave it out and compare only the wrapped
 * payload.
 */
sealed class DataItem {
    abstract val itemId: String

    data class ReceivedMessageItem(val chatMessage: ReceivedMessage) : DataItem() {
        override val itemId: String = chatMessage.id
    }

    /**
     * Holds the same ReceivedMessage type as ReceivedMessageItem. The two differ only in subtype,
     * which the adapter maps to different layouts.
     */
    data class InterimCoachMessage(val chatMessage: ReceivedMessage) : DataItem() {
        override val itemId: String = chatMessage.id
    }

    data class SentMessageItem(val chatMessage: SentMessage) : DataItem() {
        override val itemId: String = chatMessage.id
    }

    data class WorkoutSummaryItem(val workoutSummary: WorkoutSummaryMessage) : DataItem() {
        override val itemId: String = workoutSummary.id
    }

    data class NotificationItem(val notification: NotificationMessage) : DataItem() {
        override val itemId: String = notification.id
    }

    data class MomentItem(val moment: MomentMessage) : DataItem() {
        override val itemId: String = moment.id
    }

    data class SentVideoItem(val video: SentVideoMessage) : DataItem() {
        override val itemId: String = video.id
    }

    data class ReceivedVideoItem(val video: ReceivedVideoMessage) : DataItem() {
        override val itemId: String = video.id
    }

    /**
     * Keyed by send date, so two media entries with the same sendDate get the same itemId.
     */
    data class ChatMediaItem(val chatMedia: ChatMedia) : DataItem() {
        override val itemId: String = chatMedia.sendDate.toString()
    }

    data class ChatLinksItem(val chatLink: ChatLink, val ogr: OpenGraphResult) : DataItem() {
        override val itemId: String = chatLink.sendDate.toString()
    }



    data class SentImageItem(val image: SentImageMessage) : DataItem() {
        override val itemId: String = image.id
    }

    data class ReceivedImageItem(val image: ReceivedImageMessage) : DataItem() {
        override val itemId: String = image.id
    }

    data class HabitItem(val habitMessage: HabitMessage) : DataItem() {
        override val itemId: String = habitMessage.id
    }

    /**
     * Wraps the same HabitMessage type as HabitItem. The subtype alone decides which holder shows
     * it.
     */
    data class HabitWorkoutItem(val habitWorkoutMessage: HabitMessage) : DataItem() {
        override val itemId: String = habitWorkoutMessage.id
    }

    /**
     * This is used to display the step goal completed message in the chat list.
     */
    data class StepGoalCompleted(val chatMessageContent: ChatMessageContent) : DataItem() {
        /**
         * Like the media and link entries, this is keyed by the date text rather than a message
         * id.
         */
        override val itemId: String = chatMessageContent.date.toString()
    }
}
