package com.zalvoza.core.data.model.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * @constructor Creates [CoachUiDetails] instance.
 *
 * @param coachTitle Coach title.
 * @param headshotUrl The URL where their headshot photo is hosted.
 *
 */
data class CoachUiDetails(
    val coachTitle: String,
    val headshotUrl: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CoachUiDetails> {
        /**
         * coachTitle must be non-null when written, or the !! on read throws.
         */
        override fun createFromParcel(parcel: Parcel): CoachUiDetails =
            CoachUiDetails(
                parcel.readString()!!,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<CoachUiDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(coachTitle)
        dest.writeString(headshotUrl)
    }
}
