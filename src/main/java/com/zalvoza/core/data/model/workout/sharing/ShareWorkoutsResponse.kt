/*
 * Holds the url and sharing text returned for a share request, with @Json names for Moshi decoding
 * and a Parcel form of two strings that are written and read in the same order.
 */
package com.zalvoza.core.data.model.workout.sharing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class ShareWorkoutsResponse(@Json(name = "url") var url: String,
                            @Json(name = "sharing_text") var sharingText: String
                            ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(sharingText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareWorkoutsResponse> {
        override fun createFromParcel(parcel: Parcel): ShareWorkoutsResponse {
            // Both strings must be non-null in the parcel, because a null read throws at the !!
            // assertion.
            return ShareWorkoutsResponse(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShareWorkoutsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
