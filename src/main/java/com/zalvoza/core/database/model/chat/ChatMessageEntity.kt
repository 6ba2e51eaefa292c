/*
 * Mirrors the chat message model as a parcelable, Moshi-annotated class whose JSON keys are
 * snake_case names, and converts between the two. The companion's two extension functions copy
 * every field one to one, so adding a field means updating the constructor list and both mappers.
 * The only field handled differently is the reaction list, which is copied into a new mutable list
 * on the way back to the model.
 */
package com.zalvoza.core.database.model.chat

import android.os.Parcelable
import com.zalvoza.core.data.model.chat.ChatMessage
import com.zalvoza.core.data.model.chat.ChatMessageContent
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.MessageReaction
import com.zalvoza.core.data.model.habits.HabitTask
import com.squareup.moshi.Json
import java.time.Instant
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so each property type must be
 * one it can write. Moshi's Kotlin adapters reject a payload that lacks or nulls any of the five
 * non-null fields: message_id, to_id, from_id, type and status.
 */
@Parcelize
data class ChatMessageEntity(
    @Json(name = "message_id") val messageId: String,
    @Json(name = "to_id") val toId: String,
    @Json(name = "from_id") val fromId: String,
    @Json(name = "trainer_id_interim") val interimTrainerId: String?,
    @Json(
        name = "type",
    ) val type: ChatMessageType,
    @Json(name = "source") val source: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "media_url") val mediaUrl: String?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String?,
    @Json(name = "send_date") val sendDate: Instant?,
    @Json(
        name = "deliver_date",
    ) val deliverDate: Instant?,
    @Json(name = "deleted_date") val deletedDate: Instant?,
    @Json(name = "read_date") val readDate: Instant?,
    @Json(name = "date_bookmarked") val bookmarkedDate: Instant?,
    @Json(name = "moment_id") val momentId: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "habit_task") val habitTask: HabitTask?,
    @Json(name = "reactions") val reactionList: List<MessageReaction>?,
    @Json(name = "status") val chatMessageStatus: ChatMessageStatus,
    @Json(name = "transient_id") val transientId: String?,
    @Json(name = "local_uri") val localUri: String?,
    @Json(name = "content") val content: ChatMessageContent?,
) : Parcelable {

    /**
     * The mappers are extensions declared inside this named companion, so callers need them in
     * scope, for example by importing ChatMessageEntity.MAPPER.toMessage or by calling inside
     * with(ChatMessageEntity).
     */
    companion object MAPPER {
        /**
         * The reaction list is passed along as the same instance, not copied, and a null list
         * stays null.
         */
        fun ChatMessage.fromMessage(): ChatMessageEntity {
            return ChatMessageEntity(
                messageId = this.messageId,
                toId = this.toId,
                interimTrainerId = this.interimTrainerId,
                fromId = this.fromId,
                type = this.type,
                source = this.source,
                text = this.text,
                mediaUrl = this.mediaUrl,
                thumbnailUrl = this.thumbnailUrl,
                sendDate = this.sendDate,
                deliverDate = this.deliverDate,
                deletedDate = this.deletedDate,
                readDate = this.readDate,
                bookmarkedDate = this.bookmarkedDate,
                momentId = this.momentId,
                title = this.title,
                habitTask = this.habitTask,
                reactionList = this.reactionList,
                chatMessageStatus = this.chatMessageStatus,
                transientId = this.transientId,
                localUri = this.localUri,
                content = this.content,
            )
        }

        /**
         * toMutableList gives the message its own copy, so editing its reactions leaves this
         * entity unchanged. For example, an entity with two reactions yields a message with a new
         * two-element list, and a null list stays null.
         */
        fun ChatMessageEntity.toMessage(): ChatMessage {
            return ChatMessage(
                messageId = this.messageId,
                toId = this.toId,
                interimTrainerId = this.interimTrainerId,
                fromId = this.fromId,
                type = this.type,
                source = this.source,
                text = this.text,
                mediaUrl = this.mediaUrl,
                thumbnailUrl = this.thumbnailUrl,
                sendDate = this.sendDate,
                deliverDate = this.deliverDate,
                deletedDate = this.deletedDate,
                readDate = this.readDate,
                bookmarkedDate = this.bookmarkedDate,
                momentId = this.momentId,
                title = this.title,
                habitTask = this.habitTask,
                reactionList = this.reactionList?.toMutableList(),
                chatMessageStatus = this.chatMessageStatus,
                transientId = this.transientId,
                localUri = this.localUri,
                content = this.content,
            )
        }
    }
}
