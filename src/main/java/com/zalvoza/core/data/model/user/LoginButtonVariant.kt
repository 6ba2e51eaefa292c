/*
 * Lists the positive, negative and neutral login button styles, each with a lowercase text. They
 * are parcelled by writing the constant name.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable

enum class LoginButtonVariant(val text: String): Parcelable {
    POSITIVE("positive"),
    NEGATIVE("negative"),
    NEUTRAL("neutral");

    companion object CREATOR : Parcelable.Creator<LoginButtonVariant> {
        override fun createFromParcel(parcel: Parcel): LoginButtonVariant {
            // Rebuilds the constant from the written name. A null or unmatched string throws
            // instead of returning a default.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LoginButtonVariant?> {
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
