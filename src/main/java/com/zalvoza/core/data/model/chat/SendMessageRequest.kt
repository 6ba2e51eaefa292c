/*
 * Carries an outgoing chat message two ways: asJson serializes it with Moshi under the @Json keys,
 * and the Parcelable members copy it through an Android Parcel. The private Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, so a field added to one needs
 * the same position in the other.
 */
package com.zalvoza.core.data.model.chat

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as DateAdapter
import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.ChatMessageTypeAdapter
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a SendMessageRequest
 *
 * @property reactionList The collection of reactions to the message.
 */
data class SendMessageRequest(

        @Json(name = "to_id")
        var toId: String,
        @Json(name = "from_id")
        var fromId: String,
        @Json(name = "type")
        var type: ChatMessageType,

        @Json(name = "source")
        var source: String? = null,

        @Json(name = "text")
        var text: String? = null,
        @Json(name = "media_url")
        var mediaUrl: String? = null,
        @Json(name = "thumbnail_url")
        var thumbnailUrl: String? = null,

        @Json(name = "reactions")
        var reactionList: List<MessageReaction>? = ArrayList()

) : Parcelable {
    @Throws(JSONException::class)
    fun asJson(): JSONObject {
        // Built anew on each call; DateAdapter is the import alias for KotlinJsonAdapterFactory,
        // which serializes this Kotlin class by reflection.
        val moshi = Moshi.Builder()
                .add(ChatMessageTypeAdapter())
                .add(DateAdapter())
                .add(InstantAdapter())
                .build()

        val adapter = moshi.adapter(SendMessageRequest::class.java)
        return JSONObject(adapter.toJson(this))
    }

    /**
     * The !! and valueOf throw when a required string is null or the type name is unknown, and a
     * reaction flag of 0 restores null.
     */
    private constructor(parcel: Parcel) : this(
            toId = parcel.readString()!!,
            fromId = parcel.readString()!!,
            type = ChatMessageType.valueOf(parcel.readString()!!),
            source = parcel.readString(),
            text = parcel.readString(),
            mediaUrl = parcel.readString(),
            thumbnailUrl = parcel.readString(),
            reactionList = if (parcel.readInt() == 0) null else ArrayList<MessageReaction>().apply { repeat(parcel.readInt()) { add(MessageReaction.CREATOR.createFromParcel(parcel)) } })

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(toId)
        writeString(fromId)
        writeString(type.name)
        writeString(source)
        writeString(text)
        writeString(mediaUrl)
        writeString(thumbnailUrl)
        // Writes a flag, a count and each reaction: two reactions give 1, 2, then both payloads,
        // and an empty list gives 1, 0, which is read back as empty rather than null. The !! is
        // needed because a var property is not smart-cast.
        if (reactionList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(reactionList!!.size)
            reactionList!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendMessageRequest> {
            override fun createFromParcel(parcel: Parcel) = SendMessageRequest(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SendMessageRequest>(size)
        }
    }
}
