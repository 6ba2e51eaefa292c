/*
 * Wraps a single client count as a Parcelable. The count is written as one int, and CREATOR reads
 * that int straight back into a new instance, so the two sides must stay a single int each.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable

data class GetClientCountResponse(var count: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetClientCountResponse> {
        override fun createFromParcel(parcel: Parcel): GetClientCountResponse {
            return GetClientCountResponse(parcel.readInt())
        }

        override fun newArray(size: Int): Array<GetClientCountResponse?> {
            return arrayOfNulls(size)
        }
    }

}
