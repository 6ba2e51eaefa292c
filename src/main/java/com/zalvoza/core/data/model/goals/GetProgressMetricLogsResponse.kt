/*
 * Holds the progress metric logs parsed from the JSON key progress_metric_logs so that they can be
 * passed between Android components as a Parcelable. writeToParcel writes a count and then each
 * log. The Parcel constructor reads that count back and rebuilds that many logs, so the two must
 * stay in step.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetProgressMetricLogsResponse(
    @Json(name = "progress_metric_logs")
    var progressMetricLogs: List<ProgressMetricLog>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<ProgressMetricLog>().apply {
            // The leading int is the list size written by writeToParcel; a count of zero yields an
            // empty list.
            repeat(parcel.readInt()) {
                add(ProgressMetricLog.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The size must come before the entries, because the reading constructor uses it to know
        // how many logs to read.
        parcel.writeInt(progressMetricLogs.size)
        progressMetricLogs.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetProgressMetricLogsResponse> {
        override fun createFromParcel(parcel: Parcel): GetProgressMetricLogsResponse {
            return GetProgressMetricLogsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetProgressMetricLogsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
