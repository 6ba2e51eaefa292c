/*
 * Holds one entry of a sync summary, using the Moshi field names when read from JSON, and copies
 * it through an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order: both Instants, then name, duration and logId.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class SyncExternalLogSummary (
    @Json(name = "date") var date : Instant,
    @Json(name = "date_log_started") var dateLogStarted: Instant,
    @Json(name = "name") var name: String,
    @Json(name = "duration") var duration: Int,
    @Json(name = "log_id") var logId: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Instant is written as a Serializable, so the reader casts readSerializable back to
        // Instant.
        parcel.writeSerializable(date)
        parcel.writeSerializable(dateLogStarted)
        parcel.writeString(name)
        parcel.writeInt(duration)
        parcel.writeString(logId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncExternalLogSummary> {
        override fun createFromParcel(parcel: Parcel): SyncExternalLogSummary {
            // The !! reads rely on the writer only ever writing the non-null name and logId
            // strings.
            return SyncExternalLogSummary(
                parcel.readSerializable() as Instant,
                parcel.readSerializable() as Instant,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SyncExternalLogSummary?> {
            return arrayOfNulls(size)
        }
    }
}
