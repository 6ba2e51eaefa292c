/*
 * Holds one chat message about a habit task and moves it to and from an Android Parcel.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order, so the two must change together or every later read shifts. Nullable strings
 * go through writeString, both instants through serialization, the duration through an int
 * presence flag, and the reaction list is prefixed with its count. CREATOR hands each incoming
 * parcel to that constructor.
 */
package com.zalvoza.core.data.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.chat.MessageReaction
import com.zalvoza.core.data.model.habits.HabitType
import java.time.Instant

data class HabitMessage(
    val id: String,
    val name: String,
    val clientNotes: String?,
    val habitType: HabitType,
    val habitTaskId: String,
    val dateSent: Instant?,
    var workoutId: String? = null,
    var logId: String? = null,
    var durationMin: Int? = null,
    val reactions: List<MessageReaction> = listOf(),
    var bookmarkedDate: Instant? = null
) : Parcelable {
    /**
     * The !! on id, name and habitTaskId throws if the parcel holds null in those slots, while the
     * other strings may come back null.
     */
    constructor(inParcel: Parcel) : this(
        id = inParcel.readString()!!,
        name = inParcel.readString()!!,
        clientNotes = inParcel.readString(),
        habitType = HabitType.createFromParcel(inParcel),
        habitTaskId = inParcel.readString()!!,
        dateSent = inParcel.readSerializable() as Instant?,
        workoutId = inParcel.readString(),
        logId = inParcel.readString(),
        durationMin = if (inParcel.readInt() == 0) null else inParcel.readInt(),
        reactions = mutableListOf<MessageReaction>().apply {
            // Reads the count written by writeToParcel, then exactly that many reactions, so a
            // count of 0 yields an empty list.
            val reactionsSize = inParcel.readInt()

            repeat(reactionsSize) {
                add(MessageReaction.createFromParcel(inParcel))
            }
        },
        bookmarkedDate = inParcel.readSerializable() as Instant?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(clientNotes)
        habitType.writeToParcel(parcel, flags)
        parcel.writeString(habitTaskId)
        parcel.writeSerializable(dateSent)
        parcel.writeString(workoutId)
        parcel.writeString(logId)
        // Presence flag followed by the value
        durationMin.let {
            // A duration of 45 writes 1 then 45, while null writes only 0, which the constructor
            // reads as null without reading a second int.
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // The size goes first so the reader knows where the reactions end and bookmarkedDate
        // begins.
        parcel.let {
            it.writeInt(reactions.size)

            for (reaction in reactions) {
                reaction.writeToParcel(it, flags)
            }
        }
        parcel.writeSerializable(bookmarkedDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HabitMessage> {
        override fun createFromParcel(parcel: Parcel): HabitMessage {
            return HabitMessage(parcel)
        }

        override fun newArray(size: Int): Array<HabitMessage?> {
            return arrayOfNulls(size)
        }
    }
}
