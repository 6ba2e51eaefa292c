/*
 * Holds an optional byte size and an optional count, read from the JSON keys size_bytes and count,
 * and flattens both into a Parcel and back.
 */
package com.zalvoza.core.data.model.workout.download

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AudioFiles(
    @Json(name = "size_bytes") val sizeInBytes: Long?,
    @Json(name = "count") val count: Int?,
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them: a flag of 0 means null, and any
     * other flag means the value follows.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {
    }

    /**
     * Each field is written as a presence int and then its value, so a size of 2048 with no count
     * writes 1, 2048L, 0.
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

    companion object CREATOR : Parcelable.Creator<AudioFiles> {
        override fun createFromParcel(parcel: Parcel) = AudioFiles(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AudioFiles?>(size)
    }

}
