/*
 * Holds two optional instants, when the user was onboarded and when habits first appear, mapped
 * from date_onboarded and date_habits_first_appear and passed as a Parcelable. Both are written
 * with Java serialization in field order, and the private constructor reads them back in that
 * order.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class Dashboard(
    @Json(name = "date_onboarded")
    val dateOnboarded: Instant? = null,

    @Json(name = "date_habits_first_appear")
    val dateHabitsFirstAppear: Instant? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Instant?,
        parcel.readSerializable() as Instant?
    ) {
    }

    /**
     * Swapping these writes would swap the two dates on reading, since the parcel keeps no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(dateOnboarded)
        parcel.writeSerializable(dateHabitsFirstAppear)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Dashboard> {
        override fun createFromParcel(parcel: Parcel): Dashboard {
            return Dashboard(parcel)
        }

        override fun newArray(size: Int): Array<Dashboard?> {
            return arrayOfNulls(size)
        }
    }
}
