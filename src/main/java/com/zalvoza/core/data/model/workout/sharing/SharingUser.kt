/*
 * Describes the user who shared workouts: a required id plus an optional first name, last name and
 * headshot url. The fields are named for Moshi and parceled as four strings in a fixed order.
 * SharedWorkoutsResponse embeds this layout after a presence flag.
 */
package com.zalvoza.core.data.model.workout.sharing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class SharingUser(@Json(name = "user_id") var userId: String,
                  @Json(name = "first_name") var firstName: String? = null,
                  @Json(name = "last_name") var lastName: String? = null,
                  @Json(name = "headshot_url") var headshotUrl: String? = null
                 ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(headshotUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharingUser> {
        override fun createFromParcel(parcel: Parcel): SharingUser {
            // Only userId must be non-null; the other three reads accept null because writeString
            // stored any nulls as they were.
            return SharingUser(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<SharingUser?> {
            return arrayOfNulls(size)
        }
    }
}
