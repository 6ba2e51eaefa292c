/*
 * Holds a point width string and an optional list of graph points, mapped from JSON through the
 * Moshi field names and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order: the width, then the null marker, then
 * the count and each point.
 */
package com.zalvoza.core.data.model.goals

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProgressMetricLogPoints (
    @Json(name = "point_width") var pointWidth: String?,
    @Json(name = "points") var pointList: MutableList<GraphPoint>? = mutableListOf()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pointWidth)
        // a leading 0 marks a null list, 1 is followed by the size and the points
        val points = pointList
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points.size)
            for (point in points) {
                point.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProgressMetricLogPoints> {
        override fun createFromParcel(parcel: Parcel): ProgressMetricLogPoints {
            val pointWidth = parcel.readString()
            // An empty list round-trips as an empty list (marker 1, size 0), while a null list
            // stays null.
            val pointList: MutableList<GraphPoint>? = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val points = ArrayList<GraphPoint>(count)
                for (i in 0 until count) {
                    // Each point consumes its own fields in sequence from the shared parcel, so
                    // the count read above must equal the number of points that were written.
                    points.add(parcelableCreator<GraphPoint>().createFromParcel(parcel))
                }
                points
            }
            return ProgressMetricLogPoints(pointWidth, pointList)
        }

        override fun newArray(size: Int): Array<ProgressMetricLogPoints?> {
            return arrayOfNulls(size)
        }
    }

}
