/*
 * Holds one goal value and the instant it was last updated, mapped to the JSON keys value and
 * date_updated, and passed between Android components as a Parcelable. writeToParcel and the
 * private constructor must keep the same field order, because the parcel stores no names.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class DailyMetricGoal(
    @Json(name = "value")
    var value: Int? = null,
    @Json(name = "date_updated")
    var date: Instant? = null
) : Parcelable {
    // A leading flag tells whether a value follows
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as Instant?
    ) {
    }

    /**
     * Writes a flag, then the value when there is one, then the date. The value is copied to a
     * local so the smart cast holds on the var.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val goalValue = value
        if (goalValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goalValue)
        }
        // Instant goes through Java serialization, so a null date comes back as null from
        // readSerializable.
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyMetricGoal> {
        override fun createFromParcel(parcel: Parcel): DailyMetricGoal {
            return DailyMetricGoal(parcel)
        }

        override fun newArray(size: Int): Array<DailyMetricGoal?> {
            return arrayOfNulls(size)
        }
    }
}
