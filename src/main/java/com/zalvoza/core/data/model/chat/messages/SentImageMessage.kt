/*
 * Turns a sent image message into an Android Parcel and rebuilds it from one, including its
 * delivery status and transient id. Fields are written in one fixed order and read back in the
 * same order by CREATOR. The status is a nested value with its own parcel format. It sits between
 * bookmarkedDate and transientId, so changing its layout shifts every read after it.
 */
package com.zalvoza.core.data.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.zalvoza.core.data.model.chat.MessageReaction
import java.time.Instant

data class SentImageMessage(
    val id: String,
    val mediaUrl: String?,
    val dateSent: Instant?,
    val reactions: List<MessageReaction> = emptyList(),
    var bookmarkedDate: Instant? = null,
    var chatMessageStatus: ChatMessageStatus,
    var transientId: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(mediaUrl)
        dest.writeSerializable(dateSent)
        dest.writeInt(reactions.size)
        for (reaction in reactions) {
            reaction.writeToParcel(dest, flags)
        }

        dest.writeSerializable(bookmarkedDate)
        // The status writes its own fields here. The reader hands the same parcel position to
        // ChatMessageStatus.CREATOR, so both sides must agree on where it sits.
        chatMessageStatus.writeToParcel(dest, flags)
        dest.writeString(transientId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SentImageMessage> =
            object : Parcelable.Creator<SentImageMessage> {
                override fun createFromParcel(parcel: Parcel): SentImageMessage {
                    return SentImageMessage(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readSerializable() as Instant?,
                        buildList {
                            // Reads exactly the number of reaction records given by the count. For
                            // example, 3 produces three MessageReaction reads before
                            // bookmarkedDate.
                            repeat(parcel.readInt()) {
                                add(MessageReaction.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readSerializable() as Instant?,
                        ChatMessageStatus.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<SentImageMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
