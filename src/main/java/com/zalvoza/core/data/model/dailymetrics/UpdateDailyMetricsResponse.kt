/*
 * Wraps an optional Celebration returned from a daily metrics update and makes it Parcelable,
 * using a leading int marker to record whether a celebration is present.
 */
package com.zalvoza.core.data.model.dailymetrics

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.achievements.Celebration
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class UpdateDailyMetricsResponse(
    @Json(name="celebration") val celebration: Celebration? = null,
):Parcelable {
    /**
     * A 0 marker restores null; any other value reads a Celebration through the creator that
     * parcelableCreator looks up.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<Celebration>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker lets a null celebration survive the round trip, since a Celebration cannot be
        // written when it is absent.
        if (celebration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            celebration.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateDailyMetricsResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateDailyMetricsResponse {
            return UpdateDailyMetricsResponse(parcel)
        }

        override fun newArray(size: Int): Array<UpdateDailyMetricsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
