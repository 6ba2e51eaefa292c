/*
 * Holds the bucket, key and URL returned for a file URL request, plus an optional expiry. The
 * @Json names match the snake_case keys, and the Parcel form lets the object pass between Android
 * components.
 */
package com.zalvoza.core.data.model.chat.upload

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class CreateFileUrlResponse(
    @Json(name = "bucket") val bucket: String,
    @Json(name = "key") val key: String,
    @Json(name = "url") val url: String,
    @Json(name = "expires_at") val expiresAt: Instant? = null
) : Parcelable
{
    // Reads the three strings and then the expiry, in the order writeToParcel writes them. The
    // strings come from non-null properties, so the !! holds, and a null expiresAt comes back as
    // null.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Instant?
    )

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(bucket)
        dest.writeString(key)
        dest.writeString(url)
        dest.writeSerializable(expiresAt)
    }

    companion object CREATOR : Parcelable.Creator<CreateFileUrlResponse>
    {
        override fun createFromParcel(parcel: Parcel): CreateFileUrlResponse
        {
            return CreateFileUrlResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateFileUrlResponse?>
        {
            return arrayOfNulls(size)
        }
    }
}
