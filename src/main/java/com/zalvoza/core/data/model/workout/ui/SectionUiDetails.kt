/*
 * Moves a section header across Android parcels. writeToParcel and the parcel constructor must
 * keep the same field order, because the parcel stores only values.
 */
package com.zalvoza.core.data.model.workout.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The header row of a workout section: its title, the cycle label (such as "2/3") and the number
 * of cycles, and the trainer's notes for the section.
 */
data class SectionUiDetails(
    val sectionTitle: String,
    val cycleString: String?,
    val cycleSize: Int?,
    val notes: String?
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionTitle)
        // cycleString and notes may be null. writeString accepts null and readString returns it,
        // so only sectionTitle needs !! when read.
        parcel.writeString(cycleString)
        // cycleSize is an Int? and so goes through writeValue. A plain writeInt could not carry
        // null.
        parcel.writeValue(cycleSize)
        parcel.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionUiDetails> {
        override fun createFromParcel(parcel: Parcel): SectionUiDetails {
            return SectionUiDetails(parcel)
        }

        override fun newArray(size: Int): Array<SectionUiDetails?> {
            return arrayOfNulls(size)
        }
    }
}
