/*
 * Holds chat messages returned for a search, read from the "messages" JSON field, and lets them be
 * passed through an Android Parcel. The writer stores the message count and then each message. The
 * CREATOR reads the count and delegates each message to ChatMessage.CREATOR, so the per-message
 * write and read layouts must match.
 */
package com.zalvoza.core.data.model.chat.features

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.chat.ChatMessage
import com.squareup.moshi.Json

data class ChatSearchResponse(
    @Json(name = "messages")
    val messages: List<ChatMessage>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This count tells the reader how many messages follow. With no results only a 0 is
        // written.
        parcel.writeInt(messages.size)
        for (message in messages) {
            message.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatSearchResponse> {
            override fun createFromParcel(parcel: Parcel): ChatSearchResponse {
                val size = parcel.readInt()
                val messages = ArrayList<ChatMessage>(size)
                // Messages are rebuilt in the order they were written, so search result order
                // survives the round trip.
                for (i in 0 until size) {
                    messages.add(ChatMessage.CREATOR.createFromParcel(parcel))
                }
                return ChatSearchResponse(messages)
            }

            override fun newArray(size: Int): Array<ChatSearchResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
