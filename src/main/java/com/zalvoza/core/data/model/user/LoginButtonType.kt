/*
 * Lists the login button kinds, each paired with a lowercase text. Parcelling writes the
 * constant's name, and createFromParcel reads that name back through valueOf.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable

enum class LoginButtonType(val text: String): Parcelable {
    URL("url"),
    ACTION("action");

    companion object CREATOR : Parcelable.Creator<LoginButtonType> {
        override fun createFromParcel(parcel: Parcel): LoginButtonType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoginButtonType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes name rather than text, because that is the form valueOf matches.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
