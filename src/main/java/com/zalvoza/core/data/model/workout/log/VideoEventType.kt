/*
 * Lists the kinds of video event, each paired with its wire text; values are parceled by constant
 * name, while fromString maps wire text and falls back to UNKNOWN.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

enum class VideoEventType(val text: String) : Parcelable {
    FAILED_TO_LOAD("failed_to_load"),
    RETRIED("retried"),
    //Default
    UNKNOWN("unknown");
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This writes the constant name, not text, so renaming a constant breaks valueOf for data
        // parceled under the old name.
        dest.writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<VideoEventType> {
        override fun createFromParcel(parcel: Parcel): VideoEventType {
            // valueOf throws for a name that matches no constant, and !! throws if the string read
            // back is null.
            return VideoEventType.valueOf(parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<VideoEventType?> {
            return arrayOfNulls(size)
        }
        /**
         * The match is on text and is case-sensitive: "retried" gives RETRIED, while "RETRIED" or
         * an empty string gives UNKNOWN.
         */
        fun fromString(asString: String): VideoEventType {
            return when (asString) {
                FAILED_TO_LOAD.text -> FAILED_TO_LOAD
                RETRIED.text -> RETRIED
                else -> UNKNOWN
            }
        }
    }
}
