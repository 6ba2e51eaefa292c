/*
 * Pairs a date with its step total and is made Parcelable by hand, writing the date as a
 * Serializable and then the count as an int.
 */
package com.zalvoza.core.data.model.dailymetrics

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class StepsLog(
    val day: LocalDate,
    val totalSteps: Int,
): Parcelable {
    /**
     * The field order is the reverse of BulkUpdate: date first, then count, matching writeToParcel
     * below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDate,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(day)
        parcel.writeInt(totalSteps)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepsLog> {
        override fun createFromParcel(parcel: Parcel): StepsLog {
            return StepsLog(parcel)
        }

        override fun newArray(size: Int): Array<StepsLog?> {
            return arrayOfNulls(size)
        }
    }
}
