/*
 * Carries a feature request's optional description, named for Moshi JSON by a private key
 * constant, and parcels it by hand as a single nullable string.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FeatureRequest(
    @Json(name = DESCRIPTION)
    var description: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description) // description
    }

    class Creator : Parcelable.Creator<FeatureRequest> {
        /**
         * Reads back the one string that writeToParcel writes, so a null description stays null.
         */
        override fun createFromParcel(parcel: Parcel): FeatureRequest = FeatureRequest(parcel.readString())

        override fun newArray(size: Int): Array<FeatureRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureRequest> = Creator()

        private const val DESCRIPTION = "description"
    }
}
