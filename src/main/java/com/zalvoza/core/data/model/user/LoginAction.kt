/*
 * Login action constants are parcelled by constant name, and createFromParcel rebuilds them
 * through valueOf.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable

enum class LoginAction(val text: String): Parcelable {
    LOG_IN("log_in");

    companion object CREATOR : Parcelable.Creator<LoginAction> {
        override fun createFromParcel(parcel: Parcel): LoginAction {
            // A null string or an unmatched name throws here.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoginAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
