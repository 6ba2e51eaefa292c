/*
 * Summarises one user's progress metric with its graphing settings: the months to graph, the
 * measurement frequency, the metric itself and when progress was first logged. Parcelling writes
 * the two ids, then marker-prefixed values for months, frequency and metric, then the first-logged
 * date as a Serializable, and createFromParcel reads them back in the same order.
 */
package com.zalvoza.core.data.model.goals

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class ProgressMetricSummary (
    @Json(name = "user_id") var userId: String,
    @Json(name = "progress_metric_id") var progressMetricId: String,
    @Json(name = "months_graphed") var monthsGraphed: Float? = 1f,
    @Json(name = "measurement_frequency") var frequency: MeasurementFrequency? = MeasurementFrequency.WEEKLY,
    @Json(name = "progress_metric") var progressMetric: ProgressMetric? = null,
    @Json(name = "date_progress_logged_first") var dateProgressLoggedFirst: Instant? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(progressMetricId)
        // each nullable value is preceded by 0 when null and 1 when present
        val months = monthsGraphed
        if (months == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(months)
        }
        val measurementFrequency = frequency
        if (measurementFrequency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The frequency travels as its enum constant name and is rebuilt with valueOf, which
            // throws for a name that matches no constant of MeasurementFrequency.
            parcel.writeString(measurementFrequency.name)
        }
        val metric = progressMetric
        if (metric == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metric.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(dateProgressLoggedFirst)
    }

    companion object CREATOR : Parcelable.Creator<ProgressMetricSummary> {
        override fun createFromParcel(parcel: Parcel): ProgressMetricSummary {
            // Constructor defaults do not apply here: a summary written with monthsGraphed null is
            // read back with null, not 1f.
            return ProgressMetricSummary(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if(parcel.readInt() == 0) null else MeasurementFrequency.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else parcelableCreator<ProgressMetric>().createFromParcel(parcel),
                parcel.readSerializable() as Instant?
            )
        }

        override fun newArray(size: Int): Array<ProgressMetricSummary?> {
            return arrayOfNulls(size)
        }
    }
}
