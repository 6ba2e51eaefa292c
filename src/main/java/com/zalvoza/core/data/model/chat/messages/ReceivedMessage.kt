/*
 * Turns a received text message into an Android Parcel and rebuilds it from one. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order. If a field
 * is added, removed or moved, both sides must change together, or each later read gets the wrong
 * bytes.
 */
package com.zalvoza.core.data.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.chat.MessageReaction
import java.time.Instant

data class ReceivedMessage(
    val id: String,
    val text: String,
    val dateSent: Instant?,
    val interimTrainerId: String? = null,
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
        dest.writeString(text)
        dest.writeSerializable(dateSent)
        dest.writeString(interimTrainerId)
        // The count comes first so the reader knows how many reaction records follow. Two
        // reactions write 2 and then both records. An empty list writes 0.
        dest.writeInt(reactions.size)
        for (reaction in reactions) {
            reaction.writeToParcel(dest, flags)
        }
        dest.writeSerializable(bookmarkedDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceivedMessage> =
            object : Parcelable.Creator<ReceivedMessage> {
                override fun createFromParcel(parcel: Parcel): ReceivedMessage {
                    // id and text are read with !!, so a parcel with null in either slot throws
                    // here.
                    return ReceivedMessage(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readSerializable() as Instant?,
                        parcel.readString(),
                        buildList {
                            repeat(parcel.readInt()) {
                                add(MessageReaction.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readSerializable() as Instant?,
                    )
                }

                override fun newArray(size: Int): Array<ReceivedMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
