/*
 * Carries an optional prompt text and URL, mapped from JSON by Moshi through the @Json names and
 * passed between Android components as a Parcelable.
 */
package com.zalvoza.core.data.model.workout.download

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class VoicePrompt(
    @Json(name = "text")
    val text: String? = null,

    @Json(name = "url")
    val url: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters: createFromParcel reads text first, then url, and writeString keeps nulls,
        // so either field may come back null.
        dest.writeString(text)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoicePrompt> = object : Parcelable.Creator<VoicePrompt> {
            override fun createFromParcel(parcel: Parcel): VoicePrompt {
                return VoicePrompt(
                    text = parcel.readString(),
                    url = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VoicePrompt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
