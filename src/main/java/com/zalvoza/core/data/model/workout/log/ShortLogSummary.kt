/*
 * Pairs a log's start instant with optional metrics and muscle-fatigue data, named for Moshi, and
 * carries them through a Parcel. Each optional part is written as an int flag, 0 when absent and 1
 * when present. The nested object's fields follow only after a 1, and the CREATOR reads the same
 * flags in the same order.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant
import kotlinx.parcelize.parcelableCreator

data class ShortLogSummary(
    @Json(name = "date_started")
        var dateStarted: Instant,

    @Json(name = "metrics")
        var metrics: LogMetrics? = null,

    @Json(name = "muscle_fatigue")
        var muscleFatigue: MuscleFatigue? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortLogSummary> {
            override fun createFromParcel(parcel: Parcel) = ShortLogSummary(
                parcel.readSerializable() as Instant,
                if(parcel.readInt() == 0) null else parcelableCreator<LogMetrics>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else MuscleFatigue.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ShortLogSummary?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(dateStarted)
        // The var is copied into a local so the null check can smart-cast it. The nested object
        // writes its fields inline with no type name, so the reader must call the matching
        // creator.
        val metrics = this.metrics
        if (metrics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metrics.writeToParcel(parcel, flags)
        }
        val muscleFatigue = this.muscleFatigue
        if (muscleFatigue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            muscleFatigue.writeToParcel(parcel, flags)
        }
    }
}
