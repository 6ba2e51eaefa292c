/*
 * Wraps the list of progress metrics found under the progress_metrics key and parcels it as a
 * count followed by each metric's own fields, which createFromParcel rebuilds in that order.
 */
package com.zalvoza.core.data.model.goals

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class ProgressMetricResponse (
    @Json(name = "progress_metrics") var progressMetrics: MutableList<ProgressMetric>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val metrics = progressMetrics
        parcel.writeInt(metrics.size)
        for (metric in metrics) {
            metric.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProgressMetricResponse> {
        override fun createFromParcel(parcel: Parcel): ProgressMetricResponse {
            val count = parcel.readInt()
            val metrics = ArrayList<ProgressMetric>(count)
            for (i in 0 until count) {
                // Each metric is read back through the creator that parcelableCreator finds for
                // ProgressMetric, which must consume exactly what ProgressMetric.writeToParcel
                // wrote so the next metric starts at the right place.
                metrics.add(parcelableCreator<ProgressMetric>().createFromParcel(parcel))
            }
            return ProgressMetricResponse(metrics)
        }

        override fun newArray(size: Int): Array<ProgressMetricResponse?> {
            return arrayOfNulls(size)
        }
    }

}
