/*
 * Holds a coach's name plus an optional note and thumbnail string, and makes them Parcelable. The
 * three strings are written and read back in declaration order, so the parcel constructor and
 * writeToParcel must stay in step.
 */
package com.zalvoza.core.data.model.workout.ui

import android.os.Parcel
import android.os.Parcelable

data class CoachNotes(
    val coachName: String,
    val coachNotes: String? = null,
    val coachThumbnail: String? = null
) : Parcelable {
    /**
     * The name is read with a non-null assertion, so a parcel whose first string is null throws
     * here rather than producing a CoachNotes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coachName)
        parcel.writeString(coachNotes)
        parcel.writeString(coachThumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoachNotes> {
        override fun createFromParcel(parcel: Parcel): CoachNotes {
            return CoachNotes(parcel)
        }

        override fun newArray(size: Int): Array<CoachNotes?> {
            return arrayOfNulls(size)
        }
    }
}
