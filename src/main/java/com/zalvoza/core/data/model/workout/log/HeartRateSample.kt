/*
 * Pairs an Instant with a beats-per-minute reading and parcels them by hand, the time first as a
 * Serializable and then the reading as a long.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class HeartRateSample(
    val time: Instant,
    val beatsPerMinute: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(time) // time
        writeLong(beatsPerMinute) // beatsPerMinute
    }

    class Creator : Parcelable.Creator<HeartRateSample> {
        /**
         * Reads in the same order as writeToParcel; the cast throws if the value read is null or
         * is not an Instant.
         */
        override fun createFromParcel(parcel: Parcel): HeartRateSample = HeartRateSample(
            parcel.readSerializable() as Instant,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<HeartRateSample?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeartRateSample> = Creator()
    }
}
