/*
 * Carries a new reaction list for an existing message. asJson serializes it to a JSONObject under
 * the "reactions" key, and the Parcelable members copy it through a Parcel.
 */
package com.zalvoza.core.data.model.chat

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as DateAdapter
import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
 * Represents an UpdateMessageRequest
 *
 * @property reactionList The collection of reactions to the message.
 */
class UpdateMessageRequest(
        @Json(name = "reactions")
        var reactionList: List<MessageReaction>? = ArrayList()

) : Parcelable {
    fun asJson(): JSONObject {
        // Unlike SendMessageRequest, no ChatMessageTypeAdapter is registered, since this class has
        // no message type field. The JSONObject constructor can still throw JSONException even
        // without @Throws.
        val moshi = Moshi.Builder()
                .add(DateAdapter())
                .add(InstantAdapter())
                .build()

        val adapter = moshi.adapter(UpdateMessageRequest::class.java)
        return JSONObject(adapter.toJson(this))
    }

    private constructor(parcel: Parcel) : this(
            reactionList = if (parcel.readInt() == 0) null else ArrayList<MessageReaction>().apply { repeat(parcel.readInt()) { add(MessageReaction.CREATOR.createFromParcel(parcel)) } })

    /**
     * Uses the same layout as SendMessageRequest's reactions: a 0 flag for null, otherwise 1, the
     * count and each reaction, which the private constructor reads back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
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
        val CREATOR = object : Parcelable.Creator<UpdateMessageRequest> {
            override fun createFromParcel(parcel: Parcel) = UpdateMessageRequest(parcel)

            override fun newArray(size: Int) = arrayOfNulls<UpdateMessageRequest>(size)
        }
    }
}
