/*
 * Holds a single picture URL and makes it Parcelable, writing and reading that one string at the
 * same position.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable

data class UserProfilePictureResponse(
    var url: String
) : Parcelable {
    /**
     * The non-null assertion holds because writeToParcel writes url, which is a non-null String.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfilePictureResponse> = object: Parcelable.Creator<UserProfilePictureResponse> {
            override fun createFromParcel(parcel: Parcel) = UserProfilePictureResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<UserProfilePictureResponse?>(size)
        }
    }
}
