/*
 * Groups one metric id with an optional ProgressMetric and optional day, week and month
 * ProgressMetricLogGraph entries, decoded by Moshi and passed around as a Parcelable. The parcel
 * data is the id string followed by four flag-prefixed nullable sections in a fixed order: metric,
 * day, week, month. The parcel constructor reads those sections in that same order, so adding or
 * reordering a field means changing both sides together.
 */
package com.zalvoza.core.data.model.goals

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.NullToEmptyString
import com.squareup.moshi.Json

data class ProgressMetricLogGraphs(
    @param:NullToEmptyString @param:Json(
        name = "progress_metric_id"
    ) var progressMetricId: String = "",
    @param:Json(name = "progress_metric") var progressMetric: ProgressMetric? = null,
    @param:Json(name = "day") var day: ProgressMetricLogGraph?,
    @param:Json(
        name = "week"
    ) var week: ProgressMetricLogGraph?,
    @param:Json(
        name = "month"
    ) var month: ProgressMetricLogGraph?
) : Parcelable {
   /**
    * ProgressMetric is rebuilt through kotlinx.parcelize's parcelableCreator, which looks up that
    * class's generated Creator. The three graphs use ProgressMetricLogGraph's hand-written
    * companion.
    */
   constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<ProgressMetric>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProgressMetricLogGraph.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProgressMetricLogGraph.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProgressMetricLogGraph.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(progressMetricId)
        if (progressMetric == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progressMetric!!.writeToParcel(parcel, flags)
        }
        // The day, week and month blocks repeat the same 0-or-1 flag pattern. When all three are
        // null, the metric section is followed by just three zero ints.
        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            day!!.writeToParcel(parcel, flags)
        }
        if (week == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            week!!.writeToParcel(parcel, flags)
        }
        if (month == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            month!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressMetricLogGraphs> {
        override fun createFromParcel(parcel: Parcel): ProgressMetricLogGraphs {
            return ProgressMetricLogGraphs(parcel)
        }

        override fun newArray(size: Int): Array<ProgressMetricLogGraphs?> {
            return arrayOfNulls(size)
        }
    }

}
