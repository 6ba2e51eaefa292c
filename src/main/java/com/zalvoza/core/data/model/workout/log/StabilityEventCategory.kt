/*
 * Lists the sources a stability event can come from, each with a lowercase text form. fromString
 * maps that text to a constant, while the Parcel form uses the constant's name.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

enum class StabilityEventCategory(val text: String) : Parcelable {
    AUDIO("audio"),
    NETWORK("network"),
    WATCH("watch"),
    MOTION_DETECTION("motion_detection"),
    VIDEO("video"),
    UNKNOWN("unknown");

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StabilityEventCategory> {
            // Expects the upper-case name written by writeToParcel, such as MOTION_DETECTION;
            // valueOf throws on any other string.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<StabilityEventCategory?>(size)
        }

        fun fromString(asString: String): StabilityEventCategory {
            // Matching is exact and case-sensitive, so "Audio" or any unlisted text falls to
            // UNKNOWN.
            return when (asString) {
                "motion_detection" -> MOTION_DETECTION
                "audio" -> AUDIO
                "video" -> VIDEO
                "watch" -> WATCH
                "network" -> NETWORK
                else -> UNKNOWN
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
