/*
 * Carries the first and last name, headshot URL and id of a user linked to a workout, mapped by
 * Moshi from snake_case JSON keys and passed between Android components as a Parcelable.
 */
package com.zalvoza.core.data.model.workout.plan

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SharingUser (
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "headshot_url") val headShotUrl: String? = null,
    @Json(name = "user_id") val userId: String? = null
): Parcelable {
    /**
     * Reads the four nullable strings in exactly the order writeToParcel writes them; swapping
     * either side would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(headShotUrl)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharingUser> {
        override fun createFromParcel(parcel: Parcel): SharingUser {
            return SharingUser(parcel)
        }

        override fun newArray(size: Int): Array<SharingUser?> {
            return arrayOfNulls(size)
        }
    }

}
