/*
 * Holds optional totals for one exercise, and each defaults to null when absent from the JSON. To
 * parcel these nullable primitives, every field is written as an Int presence flag, followed by
 * its value only when present. The Parcel constructor reverses this in the same field order.
 */
package com.zalvoza.core.data.model.progress

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ExerciseProgressSummary (

    @Json(name = "volume")
    var volumeTotal: Float? = null,

    @Json(name = "max")
    var max: Float? = null,

    @Json(name = "reps_total")
    var repsTotal: Int? = null,

    @Json(name = "time_total")
    var timeTotalSec: Int? = null,

    @Json(name = "sets_total")
    var setsTotal: Int? = null
) : Parcelable {

    /**
     * Arguments evaluate left to right, so each flag is read just before its value. A stream of 0,
     * 1, 42.5f gives volumeTotal null and max 42.5, and any nonzero flag counts as present.
     */
    constructor(parcel: Parcel): this(
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the constructor: volume, max, reps, time, sets. For example,
     * repsTotal 12 writes 1 then 12, while null writes only 0 and no value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        volumeTotal.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(it)
            }
        }
        max.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(it)
            }
        }
        repsTotal.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        timeTotalSec.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        setsTotal.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExerciseProgressSummary> {
        override fun createFromParcel(parcel: Parcel): ExerciseProgressSummary {
            return ExerciseProgressSummary(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseProgressSummary?> {
            return arrayOfNulls(size)
        }
    }
}
