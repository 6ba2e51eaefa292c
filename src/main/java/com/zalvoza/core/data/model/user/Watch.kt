/*
 * Describes a watch, with JSON field names for Moshi and a Parcelable form. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order. First comes a presence flag
 * and the enum name for wrist side, then the same for wrist location. After those come model,
 * name, OS name and OS version as nullable strings.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Watch(
    @Json(name = "current_wrist_side")        var currentWristSide: WristSideType?         = null,
    @Json(name = "current_wrist_location")    var currentWristLocation: WristLocationType? = null,
    @Json(name = "model")                     var model: String?       = null,
    @Json(name = "name")                      var name: String?        = null,
    @Json(name = "os_name")                   var osName: String?      = null,
    @Json(name = "os_version")                var osVersion: String?   = null
) : Parcelable {
    /**
     * Each readInt consumes the flag written for that field: 0 means null and nothing else was
     * written, and 1 means the enum name follows.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else WristSideType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WristLocationType.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        if (currentWristSide == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            currentWristSide!!.writeToParcel(this, flags)
        }
        if (currentWristLocation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currentWristLocation!!.writeToParcel(this, flags)
        }
        writeString(model)
        writeString(name)
        writeString(osName)
        writeString(osVersion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Watch> = object: Parcelable.Creator<Watch> {
            override fun createFromParcel(parcel: Parcel) = Watch(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Watch?>(size)
        }
    }
}
