/*
 * Holds one workout summary chat message and moves it between Android components as a Parcel. The
 * message carries a log link, title, date, duration, strain, notes, reactions and bookmark date.
 * Parcel data has no field names, so writeToParcel and the Parcel constructor must walk the fields
 * in the same order. CREATOR is the entry point Android calls to rebuild instances.
 */
package com.zalvoza.core.data.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.chat.MessageReaction
import java.time.Instant

data class WorkoutSummaryMessage(
    var id: String,
    var logId: String?,

    var title: String? = null,
    var date: Instant? = null,
    var timeMin: Int? = null,
    var strain: Float? = null,
    var notes: String? = null,
    val reactions: List<MessageReaction> = emptyList(),

    var bookmarkedDate: Instant? = null,
) : Parcelable
{
    // Reads the fields in exactly the order writeToParcel writes them. id was written from a
    // non-null String, so the !! holds for parcels this class produced.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Instant?,

        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        mutableListOf<MessageReaction>().let { list ->
            val size = parcel.readInt()
            // The loop runs as many times as the count written before the reactions, so a count of
            // 0 gives an empty list. Each reaction consumes its own bytes, which leaves the parcel
            // positioned at bookmarkedDate.
            for (i in 0 until size) {
                list.add(MessageReaction.createFromParcel(parcel))
            }

            list
        },

        parcel.readSerializable() as Instant?,
    )

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable number is written as a flag and then the value. Flag 0 means null and no value
    // follows. For example, timeMin 45 is written as 1 then 45, and the constructor reads 45 back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(logId)
        dest.writeString(title)
        dest.writeSerializable(date)
        // Nullable numbers are written as a presence flag followed by the value
        if (timeMin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeMin!!)
        }
        if (strain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(strain!!)
        }
        dest.writeString(notes)

        // The size prefix tells the reader how many reactions to rebuild before it reaches
        // bookmarkedDate.
        dest.writeInt(reactions.size)
        for (reaction in reactions) {
            reaction.writeToParcel(dest, flags)
        }

        dest.writeSerializable(bookmarkedDate)
    }

    companion object CREATOR : Parcelable.Creator<WorkoutSummaryMessage> {
        override fun createFromParcel(parcel: Parcel): WorkoutSummaryMessage {
            return WorkoutSummaryMessage(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutSummaryMessage?> {
            return arrayOfNulls(size)
        }
    }
}
