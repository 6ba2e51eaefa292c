/*
 * Lists connectivity event kinds, each with a lowercase text form, and parcels a value by its
 * constant name rather than by that text.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

enum class NetworkConnectivityEventType (val text: String): Parcelable {
    AVAILABLE("available"),
    LOSING("losing"),
    LOST("lost"),
    UNAVAILABLE("unavailable"),
    UNKNOWN("unknown")
    ;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Matches the exact lowercase text and is case-sensitive, so any other string, including
         * "unknown" or "Lost", falls through to UNKNOWN.
         */
        fun fromString(asString: String) : NetworkConnectivityEventType {
            return when (asString) {
                "losing" -> LOSING
                "available" -> AVAILABLE
                "unavailable" -> UNAVAILABLE
                "lost" -> LOST
                else -> {
                    UNKNOWN
                }
            }
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkConnectivityEventType> {
            override fun createFromParcel(parcel: Parcel): NetworkConnectivityEventType {
                // Expects the constant name written by writeToParcel. A null string throws on the
                // non-null assertion, and a name with no matching constant makes valueOf throw.
                return NetworkConnectivityEventType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NetworkConnectivityEventType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
