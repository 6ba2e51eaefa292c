/*
 * Holds the list of bookmarked chat messages read from the "messages" JSON field and lets it be
 * passed through an Android Parcel. writeToParcel writes the message count and then each message
 * in list order. The CREATOR reads that count and rebuilds that many messages through
 * ChatMessage.CREATOR. Both sides therefore depend on the same order and on ChatMessage writing
 * and reading the same layout.
 */
package com.zalvoza.core.data.model.chat.features

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.chat.ChatMessage
import com.squareup.moshi.Json

data class ChatBookmarksResponse(
    @Json(name = "messages")
    val messages: List<ChatMessage>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because the reader has no other marker for where the list ends. An
        // empty list writes only this zero.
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
        val CREATOR = object : Parcelable.Creator<ChatBookmarksResponse> {
            override fun createFromParcel(parcel: Parcel): ChatBookmarksResponse {
                val size = parcel.readInt()
                // The count is used as the initial capacity, so a count of 3 allocates room for
                // three messages before any are read.
                val messages = ArrayList<ChatMessage>(size)
                for (i in 0 until size) {
                    // Each call consumes exactly one message's fields from the parcel, so the next
                    // iteration starts where this one stopped.
                    messages.add(ChatMessage.CREATOR.createFromParcel(parcel))
                }
                return ChatBookmarksResponse(messages)
            }

            override fun newArray(size: Int): Array<ChatBookmarksResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
