/*
 * Holds one day's step count for a batch update. Moshi names map its fields to JSON, and its
 * Parcelable support is written by hand; the parcel constructor reads the fields in the same order
 * that writeToParcel writes them.
 */
package com.zalvoza.core.data.model.dailymetrics

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.LocalDate

data class BulkUpdate(
    @Json(name ="steps") var steps: Int,
    @Json(name ="date") var date: LocalDate,
):Parcelable {
    /**
     * Reads steps and then date, mirroring writeToParcel; swapping either order would misread the
     * parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as LocalDate
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(steps)
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulkUpdate> {
        override fun createFromParcel(parcel: Parcel): BulkUpdate {
            return BulkUpdate(parcel)
        }

        override fun newArray(size: Int): Array<BulkUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
