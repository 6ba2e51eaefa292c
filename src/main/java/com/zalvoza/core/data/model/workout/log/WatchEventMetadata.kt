/*
 * Holds an optional source string for a watch event and moves it through Android parcels. The
 * parcel holds only that one string, which may be null, so writer and creator must stay in step.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

data class WatchEventMetadata(
        val source: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WatchEventMetadata> {
        override fun createFromParcel(parcel: Parcel): WatchEventMetadata {
            return WatchEventMetadata(parcel.readString())
        }

        override fun newArray(size: Int): Array<WatchEventMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
