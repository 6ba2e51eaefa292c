/*
 * Wraps an optional ProgressMetricLogPoints value read from the "graph" JSON key and makes it
 * Parcelable. It writes a presence flag before the nested value so the parcel constructor knows
 * whether to read one.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProgressMetricLogGraph(
    @Json(name = "graph") var graphPoints: ProgressMetricLogPoints?) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProgressMetricLogPoints.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 alone encodes null. A flag of 1 is followed by the nested object's own
        // parcel data, which ProgressMetricLogPoints.createFromParcel reads back.
        if (graphPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            graphPoints!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressMetricLogGraph> {
        override fun createFromParcel(parcel: Parcel): ProgressMetricLogGraph {
            return ProgressMetricLogGraph(parcel)
        }

        override fun newArray(size: Int): Array<ProgressMetricLogGraph?> {
            return arrayOfNulls(size)
        }
    }
}
