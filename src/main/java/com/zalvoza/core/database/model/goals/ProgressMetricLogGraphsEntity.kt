/*
 * Holds the graph data for one progress metric: its id, the metric itself, and optional day, week
 * and month graphs. Unlike the other goal entities, it parcels nested objects with
 * writeParcelable, so ProgressMetric and ProgressMetricLogGraph must themselves implement
 * Parcelable. fromGraphs and toGraphs pass these nested objects across without converting them.
 */
package com.zalvoza.core.database.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.NullToEmptyString
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressMetricLogGraph
import com.zalvoza.core.data.model.goals.ProgressMetricLogGraphs
import com.squareup.moshi.Json

data class ProgressMetricLogGraphsEntity(

    @NullToEmptyString
    @Json(name = "progress_metric_id") val progressMetricId: String,

    @Json(name = "progress_metric") val progressMetric: ProgressMetric?,

    @Json(name = "day") val day: ProgressMetricLogGraph?,

    @Json(name = "week") val week: ProgressMetricLogGraph?,

    @Json(name = "month") val month: ProgressMetricLogGraph?,

    ) : Parcelable {

    override fun describeContents() = 0
    /**
     * writeParcelable records each nested object's class along with its contents and accepts null,
     * so missing graphs or a missing metric come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(progressMetricId)
        writeParcelable(progressMetric, flags)
        writeParcelable(day, flags)
        writeParcelable(week, flags)
        writeParcelable(month, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressMetricLogGraphsEntity> = object : Parcelable.Creator<ProgressMetricLogGraphsEntity> {
            // Each readParcelable resolves the nested class through this class's class loader.
            // Reads must follow the metric, day, week, month order of the writes, because day,
            // week and month share a type and mixing them up would not fail.
            override fun createFromParcel(parcel: Parcel): ProgressMetricLogGraphsEntity = with(parcel) {
                ProgressMetricLogGraphsEntity(
                    readString()!!,
                    readParcelable<ProgressMetric>(ProgressMetricLogGraphsEntity::class.java.classLoader),
                    readParcelable<ProgressMetricLogGraph>(ProgressMetricLogGraphsEntity::class.java.classLoader),
                    readParcelable<ProgressMetricLogGraph>(ProgressMetricLogGraphsEntity::class.java.classLoader),
                    readParcelable<ProgressMetricLogGraph>(ProgressMetricLogGraphsEntity::class.java.classLoader),
                )
            }
            override fun newArray(size: Int): Array<ProgressMetricLogGraphsEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The nested metric stays the data-layer ProgressMetric, not a ProgressMetricEntity, so
         * only the wrapper changes type in either direction.
         */
        fun ProgressMetricLogGraphs.fromGraphs() = ProgressMetricLogGraphsEntity(
            progressMetricId,
            progressMetric,
            day,
            week,
            month,
        )

        fun ProgressMetricLogGraphsEntity.toGraphs() = ProgressMetricLogGraphs(
            progressMetricId,
            progressMetric,
            day,
            week,
            month,
        )
    }
}
