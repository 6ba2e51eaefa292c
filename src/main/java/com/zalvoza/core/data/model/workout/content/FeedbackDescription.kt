/*
 * Holds a feedback message made of an identifier, its text and a flag for whether it is a warning.
 * It is read from JSON through Moshi and parceled as two strings followed by an int for the flag.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FeedbackDescription (
    @Json(name = "identifier")
    var identifier: String = "",
    @Json(name = "text")
    var text: String = "",
    @Json(name = "is_warning")
    var isWarning: Boolean
): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FeedbackDescription> = object : Parcelable.Creator<FeedbackDescription> {
                override fun createFromParcel(parcel: Parcel): FeedbackDescription {
                    return FeedbackDescription(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        )

                }

                override fun newArray(size: Int): Array<FeedbackDescription?> {
                    return arrayOfNulls(size)
                }
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(text)
        dest.writeInt(if (isWarning) 1 else 0)
    }
}
