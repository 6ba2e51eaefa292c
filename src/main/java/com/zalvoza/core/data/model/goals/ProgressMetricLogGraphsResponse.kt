/*
 * Top-level wrapper for a response whose "graphs" key holds a ProgressMetricLogGraphs object. It
 * is made Parcelable by writing a presence flag and then, when the object is present, its nested
 * data.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProgressMetricLogGraphsResponse(
    @Json(name = "graphs") var graphList: ProgressMetricLogGraphs?) : Parcelable {

    /**
     * A 0 flag yields null without reading further. Any other int makes
     * ProgressMetricLogGraphs.createFromParcel consume the nested data.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ProgressMetricLogGraphs.createFromParcel(parcel)) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (graphList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            graphList!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressMetricLogGraphsResponse> {
        override fun createFromParcel(parcel: Parcel): ProgressMetricLogGraphsResponse {
            return ProgressMetricLogGraphsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProgressMetricLogGraphsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
