/*
 * Holds a url read from the JSON key url as a read-only property, and sends it through a Parcel as
 * one string.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CustomerPortalSessionResponse(
    @Json(name = "url")
    val url: String
) : Parcelable {
    /**
     * Reads back the lone string. Because url is non-nullable, a null value in the parcel throws
     * at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerPortalSessionResponse> {
        override fun createFromParcel(parcel: Parcel): CustomerPortalSessionResponse {
            return CustomerPortalSessionResponse(parcel)
        }

        override fun newArray(size: Int): Array<CustomerPortalSessionResponse?> {
            return arrayOfNulls(size)
        }
    }

}
