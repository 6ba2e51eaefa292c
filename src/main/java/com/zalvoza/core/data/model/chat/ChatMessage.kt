/*
 * Models one chat message with snake_case JSON keys and converts it to and from JSON through Moshi
 * and to and from an Android Parcel. asJson and fromJson each build a fresh Moshi instance with
 * the project's adapters, so nothing is cached between calls. writeToParcel and
 * Creator.createFromParcel must stay in step field by field, because the parcel holds values by
 * position with no keys. The companion factories build outgoing text, image and video messages
 * with the current time and an initial status.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.ChatMessageTypeAdapter
import com.zalvoza.core.data.adapters.HabitTypeAdapter
import com.zalvoza.core.data.adapters.InstantAdapter
import com.zalvoza.core.data.adapters.LocalDateAdapter
import com.zalvoza.core.data.model.habits.HabitTask
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.time.Instant
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as BooleanJsonAdapter
import org.json.JSONObject
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a var with a default, so a message can be built from only the fields a caller
 * knows, and a JSON object that lacks a key gets the constructor default through the reflective
 * Kotlin adapter factory.
 */
data class ChatMessage(
    @Json(name = "message_id")
    var messageId: String = "",
    @Json(name = "to_id")
    var toId: String = "",
    @Json(name = "from_id")
    var fromId: String = "",
    @Json(name = "trainer_id_interim")
    var interimTrainerId: String? = null,
    @Json(name = "type")
    var type: ChatMessageType = ChatMessageType.UNKNOWN,
    @Json(name = "source")
    var source: String? = "android",
    @Json(name = "text")
    var text: String? = null,
    @Json(name = "media_url")
    var mediaUrl: String? = null,
    @Json(name = "thumbnail_url")
    var thumbnailUrl: String? = null,
    @Json(name = "send_date")
    var sendDate: Instant? = null,
    @Json(name = "deliver_date")
    var deliverDate: Instant? = null,
    @Json(name = "deleted_date")
    var deletedDate: Instant? = null,
    @Json(name = "date_bookmarked")
    var bookmarkedDate: Instant? = null,
    @Json(name = "read_date")
    var readDate: Instant? = null,
    @Json(name = "moment_id")
    var momentId: String? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "habit_task")
    var habitTask: HabitTask? = null,
    @Json(name = "reactions")
    var reactionList: MutableList<MessageReaction>? = mutableListOf(),

    @Json(name = "status")
    var chatMessageStatus: ChatMessageStatus = ChatMessageStatus.UNKNOWN,

    @Json(name = "transient_id")
    var transientId: String? = null,
    @Json(name = "local_uri")
    var localUri: String? = null,

    @Json(name = "content")
    var content: ChatMessageContent? = null
) : Parcelable {

    // Moshi first writes the message to a JSON string, and JSONObject then parses that string
    // again, so a field only reaches the result if some registered adapter can encode its type.
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder()
            .add(ChatMessageTypeAdapter())
            .add(HabitTypeAdapter())
            .add(LocalDateAdapter())
            .add(InstantAdapter())
            .add(BooleanJsonAdapter())
            .build()

        val jsonAdapter: JsonAdapter<ChatMessage> = moshi.adapter(ChatMessage::class.java)
        return JSONObject(jsonAdapter.toJson(this))
    }


    // Each value is written by position, so adding, removing or reordering a property here needs
    // the matching change in createFromParcel, or every later value is read into the wrong field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(toId)
        dest.writeString(fromId)
        dest.writeString(interimTrainerId)
        // The enum goes in by name and comes back through valueOf, so renaming a constant breaks
        // reading a parcel written under the old name.
        dest.writeString(type.name)
        dest.writeString(source)
        dest.writeString(text)
        dest.writeString(mediaUrl)
        dest.writeString(thumbnailUrl)
        // Instant is Serializable, and writeSerializable also accepts null, so these nullable
        // dates need no presence marker.
        dest.writeSerializable(sendDate)
        dest.writeSerializable(deliverDate)
        dest.writeSerializable(deletedDate)
        dest.writeSerializable(bookmarkedDate)
        dest.writeSerializable(readDate)
        dest.writeString(momentId)
        dest.writeString(title)
        // A 0 or 1 marker goes first so the reader knows whether a HabitTask follows; the object
        // itself is then written inline instead of through writeParcelable.
        if (null == habitTask) dest.writeInt(0)
        else {
            dest.writeInt(1)
            habitTask!!.writeToParcel(dest, flags)
        }
        // The layout is a marker, then the count, then each reaction. For a list of two, the ints
        // 1 and 2 are written, followed by two reaction bodies; an empty list writes 1 and 0,
        // which reads back as an empty list, not null.
        if (null == reactionList) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(reactionList!!.size)
            reactionList!!.forEach { it.writeToParcel(dest, flags) }
        }

        // The status is not nullable, so it is written with no marker, and the reader calls the
        // status CREATOR directly.
        chatMessageStatus.writeToParcel(dest, flags)
        dest.writeString(transientId)
        dest.writeString(localUri)
        if (null == content) dest.writeInt(0)
        else {
            dest.writeInt(1)
            content!!.writeToParcel(dest, flags)
        }
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ChatMessage> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            // The first three reads use !! because messageId, toId and fromId are non-null Strings
            // on the writing side.
            return ChatMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                ChatMessageType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Instant?,
                parcel.readSerializable() as Instant?,
                parcel.readSerializable() as Instant?,
                parcel.readSerializable() as Instant?,
                parcel.readSerializable() as Instant?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else HabitTask.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else MutableList(parcel.readInt()) { MessageReaction.CREATOR.createFromParcel(parcel) },
                ChatMessageStatus.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ChatMessageContent>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TIME_OUT_SECONDS: Long = 1800

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * runtime looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessage> = Creator()

        /**
         * The result is nullable because Moshi returns null when the JSON it parses is the literal
         * null.
         */
        fun fromJson(json: JSONObject): ChatMessage? {
            val moshi = Moshi.Builder()
                .add(BooleanJsonAdapter())
                .add(InstantAdapter())
                .add(LocalDateAdapter())
                .add(HabitTypeAdapter())
                .add(ChatMessageTypeAdapter())
                .build()

            val adapter: JsonAdapter<ChatMessage> = moshi.adapter(ChatMessage::class.java)
            // Lenient mode accepts some input that strict JSON would reject; the JSONObject is
            // turned back into a string because Moshi reads text, not JSONObject.
            return adapter.lenient().fromJson(json.toString())
        }

        /**
         * messageId and transientId both take the caller's transientId, so the message has an id
         * before it is sent; the status starts as SENDING.
         */
        fun createTextMessage(transientId: String, userId: String, coachId: String, text: String) =
            ChatMessage(
                messageId = transientId,
                toId = coachId,
                fromId = userId,
                type = ChatMessageType.TEXT,
                text = text,
                sendDate = Instant.now(),
                chatMessageStatus = ChatMessageStatus.SENDING,
                transientId = transientId
            )

        /**
         * No text is set, and localUri points at the picked file; the status starts at PREPARING
         * instead of SENDING.
         */
        fun createImageMessage(
            transientId: String, userId: String,
            coachId: String, localUri: String?
        ) =
            ChatMessage(
                messageId = transientId,
                toId = coachId,
                fromId = userId,
                type = ChatMessageType.IMAGE,
                sendDate = Instant.now(),
                chatMessageStatus = ChatMessageStatus.PREPARING,
                transientId = transientId,
                localUri = localUri
            )

        /**
         * This is built the same way as createImageMessage except for the VIDEO type, so a change
         * to one usually belongs in the other too.
         */
        fun createVideoMessage(
            transientId: String, userId: String,
            coachId: String, localUri: String?
        ) =
            ChatMessage(
                messageId = transientId,
                toId = coachId,
                fromId = userId,
                type = ChatMessageType.VIDEO,
                sendDate = Instant.now(),
                chatMessageStatus = ChatMessageStatus.PREPARING,
                transientId = transientId,
                localUri = localUri
            )
    }
}
