/*
 * Wraps an optional URL attached to a video event and parcels it as one nullable string.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

data class VideoEventMetadata(
    val url : String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null url round-trips as null through writeString and readString.
        dest.writeString(url)
    }
    companion object CREATOR : Parcelable.Creator<VideoEventMetadata> {
        override fun createFromParcel(parcel: Parcel): VideoEventMetadata {
            return VideoEventMetadata(
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<VideoEventMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
