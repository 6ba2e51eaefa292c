/*
 * Holds a received image message with an optional media URL, send time, reactions and bookmark
 * time, and moves it through a Parcel. writeToParcel and the Parcel constructor share one field
 * order: id, mediaUrl, dateSent, then the reaction count followed by each reaction, then
 * bookmarkedDate.
 */
package com.zalvoza.core.data.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.chat.MessageReaction
import java.time.Instant

data class ReceivedImageMessage(
    val id: String,
    val mediaUrl: String?,
    val dateSent: Instant?,
    val reactions: List<MessageReaction> = listOf(),
    var bookmarkedDate: Instant? = null
) : Parcelable {
    constructor(inParcel: Parcel) : this(
        id = inParcel.readString()!!,
        mediaUrl = inParcel.readString(),
        dateSent = inParcel.readSerializable() as Instant?,
        reactions = mutableListOf<MessageReaction>().apply {
            // Reads the count written first, then that many reactions, so with three reactions
            // written, three are read before bookmarkedDate.
            val reactionsSize = inParcel.readInt()

            repeat(reactionsSize) {
                add(MessageReaction.createFromParcel(inParcel))
            }
        },
        bookmarkedDate = inParcel.readSerializable() as Instant?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(mediaUrl)
        parcel.writeSerializable(dateSent)
        // The count must come before the reactions so the reader stops at the right place.
        parcel.let {
            it.writeInt(reactions.size)

            for (reaction in reactions) {
                reaction.writeToParcel(it, flags)
            }
        }
        parcel.writeSerializable(bookmarkedDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReceivedImageMessage> {
        override fun createFromParcel(parcel: Parcel): ReceivedImageMessage {
            return ReceivedImageMessage(parcel)
        }

        override fun newArray(size: Int): Array<ReceivedImageMessage?> {
            return arrayOfNulls(size)
        }
    }
}
