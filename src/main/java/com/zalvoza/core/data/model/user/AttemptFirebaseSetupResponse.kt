/*
 * Holds the userId returned after a setup attempt and lets it pass through an Android Parcel as a
 * single string.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AttemptFirebaseSetupResponse(
    var userId: String
) : Parcelable {
    /**
     * Reads the one string that writeToParcel wrote. A null value throws at the !! rather than
     * yielding an object with a null userId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttemptFirebaseSetupResponse> {
        override fun createFromParcel(parcel: Parcel): AttemptFirebaseSetupResponse {
            return AttemptFirebaseSetupResponse(parcel)
        }

        override fun newArray(size: Int): Array<AttemptFirebaseSetupResponse?> {
            return arrayOfNulls(size)
        }
    }

}
