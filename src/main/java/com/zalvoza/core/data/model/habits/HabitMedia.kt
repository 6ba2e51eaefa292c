/*
 * Media entry on a habit that Moshi maps from JSON using the @Json names, and that can be passed
 * between Android components as a Parcelable.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class HabitMedia(
    @Json(name = "type") var type: String,
    @Json(name = "url") var url: String,
    @Json(name = "note") var note: String? = null,
    @Json(name = "is_private") var isPrivate: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(url)
        dest.writeString(note)
        // Write order must match the read order in createFromParcel; the Boolean travels as an
        // Int, 1 for true.
        dest.writeInt(if (isPrivate) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HabitMedia> {
        override fun createFromParcel(parcel: Parcel): HabitMedia {
            // The !! throws if type or url came back null; any nonzero Int reads as true.
            return HabitMedia(parcel.readString()!!, parcel.readString()!!, parcel.readString(),parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HabitMedia?> {
            return arrayOfNulls(size)
        }
    }
}
