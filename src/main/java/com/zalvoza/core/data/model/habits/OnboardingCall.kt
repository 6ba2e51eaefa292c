/*
 * Describes an onboarding call by its time and link, and parcels both fields in that order.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class OnboardingCall(

    @Json(name = "date")
    var date: Instant? = null,

    @Json(name = "link")
    var link: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingCall> {
        override fun createFromParcel(source: Parcel): OnboardingCall =
            OnboardingCall(
                source.readSerializable() as Instant?,
                source.readString()
            )

        override fun newArray(size: Int): Array<OnboardingCall?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Instant goes through Java serialization, and readSerializable gives back null when null
        // was written, so no presence flag is needed.
        dest.writeSerializable(date)
        dest.writeString(link)
    }

}
