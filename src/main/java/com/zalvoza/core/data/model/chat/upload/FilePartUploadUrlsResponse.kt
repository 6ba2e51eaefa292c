/*
 * Wraps the list of part upload URLs found under the part_upload_urls key and passes it through an
 * Android Parcel.
 */
package com.zalvoza.core.data.model.chat.upload

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FilePartUploadUrlsResponse(
    @Json(name = "part_upload_urls") val partUploadUrls: List<String>
) : Parcelable
{
    // createStringArrayList pairs with writeStringList and keeps the URLs in order. It returns
    // null only for a null list, which this non-null property never writes, and an empty list
    // comes back empty.
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!
    )

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeStringList(partUploadUrls)
    }

    companion object CREATOR : Parcelable.Creator<FilePartUploadUrlsResponse>
    {
        override fun createFromParcel(parcel: Parcel): FilePartUploadUrlsResponse
        {
            return FilePartUploadUrlsResponse(parcel)
        }

        override fun newArray(size: Int): Array<FilePartUploadUrlsResponse?>
        {
            return arrayOfNulls(size)
        }
    }
}
