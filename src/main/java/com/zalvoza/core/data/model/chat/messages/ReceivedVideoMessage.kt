/*
 * Turns a received video message into an Android Parcel and rebuilds it from one. The order used
 * by writeToParcel must match the reads in CREATOR exactly. Only id is asserted non-null on read.
 * Both URLs and both dates may come back as null.
 */
package com.zalvoza.core.data.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.chat.MessageReaction
import java.time.Instant

data class ReceivedVideoMessage(
    val id: String,
    val thumbnailUrl: String?,
    val mediaUrl: String?,
    val dateSent: Instant?,
    val reactions: List<MessageReaction> = emptyList(),
    var bookmarkedDate: Instant? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(thumbnailUrl)
        dest.writeString(mediaUrl)
        // Instant is written with writeSerializable, which also accepts null. The matching read
        // casts the result back to Instant?.
        dest.writeSerializable(dateSent)
        dest.writeInt(reactions.size)
        for (reaction in reactions) {
            reaction.writeToParcel(dest, flags)
        }

        // bookmarkedDate is written last and read last. Because it is a var, its value at the
        // moment of writing is what gets copied.
        dest.writeSerializable(bookmarkedDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceivedVideoMessage> =
            object : Parcelable.Creator<ReceivedVideoMessage> {
                override fun createFromParcel(parcel: Parcel): ReceivedVideoMessage {
                    return ReceivedVideoMessage(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as Instant?,
                        buildList {
                            // This runs once per record promised by the count written in
                            // writeToParcel. A count of 0 leaves an empty list and reads nothing
                            // more.
                            repeat(parcel.readInt()) {
                                add(MessageReaction.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readSerializable() as Instant?,
                    )
                }

                override fun newArray(size: Int): Array<ReceivedVideoMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
