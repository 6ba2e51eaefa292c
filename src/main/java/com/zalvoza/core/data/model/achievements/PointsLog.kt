/*
 * Holds one points entry, mapped from JSON by Moshi through the @Json names, and carries it
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must walk
 * the fields in the same order, since a Parcel stores no field names; Android finds the Creator
 * through the CREATOR field.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class PointsLog (
    @Json(name = "user_id") val userId: String,
    @Json(name = "points") val points: Int,
    @Json(name = "title_readable") val title: String = "",
    @Json(name = "subtitle_readable") val subtitle: String = "",
    @Json(name = "habit_task_id") val habitTaskId: String? = null,
    @Json(name = "fit_score") val fitScore: Int? = null,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "date") val date: Instant? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(userId)
            writeInt(points)
            writeString(title)
            writeString(subtitle)
            writeString(habitTaskId)
            // Presence flag, followed by the value only when it is set
            if (fitScore == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fitScore)
            }
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (isActive) 1 else 0)
            writeSerializable(date)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PointsLog> {
        override fun createFromParcel(parcel: Parcel): PointsLog {
            // The !! reads hold because userId, title and subtitle are written non-null; the
            // fitScore read consumes the flag and, only when it is nonzero, a second Int, so
            // fitScore = 7 travels as 1, 7.
            return PointsLog(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Instant?
            )
        }

        override fun newArray(size: Int): Array<PointsLog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointsLog> = Creator()
    }
}
