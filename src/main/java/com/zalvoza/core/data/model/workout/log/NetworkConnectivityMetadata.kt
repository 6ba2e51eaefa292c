/*
 * Holds one optional text value and moves it through an Android Parcel as a single string.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

data class NetworkConnectivityMetadata(
    val text: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkConnectivityMetadata> {
            override fun createFromParcel(parcel: Parcel) = NetworkConnectivityMetadata(
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<NetworkConnectivityMetadata?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null text is written as a null string, and readString returns it as null again.
        parcel.writeString(text)
    }
}
