/*
 * Keeps an optional total byte size and an optional file count for video files, parsed from JSON
 * and sent through a Parcel.
 */
package com.zalvoza.core.data.model.workout.download

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VideoFiles(
    @Json(name = "size_bytes") val sizeInBytes: Long?,
    @Json(name = "count") val count: Int?,
) : Parcelable {
    /**
     * Mirrors writeToParcel: a 0 flag yields null, and any other flag is followed by a long for
     * the size or an int for the count.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {
    }

    /**
     * A null size followed by a count of 4 writes 0, 1, 4, because an absent value writes only its
     * flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sizeInBytes == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(sizeInBytes)
        }
        if (count == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoFiles> {
        override fun createFromParcel(parcel: Parcel) = VideoFiles(parcel)
        override fun newArray(size: Int) = arrayOfNulls<VideoFiles?>(size)
    }

}
