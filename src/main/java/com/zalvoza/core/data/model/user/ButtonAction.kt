/*
 * Lists two actions, each carrying a snake_case text value, and makes them Parcelable by constant
 * name.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ButtonAction(val text: String) : Parcelable {
    DISMISS_AND_LOGOUT("dismiss_and_logout"),
    DISMISS_AND_LOGIN("dismiss_and_login");

    /**
     * Only the constant name, such as DISMISS_AND_LOGIN, is written, not text. createFromParcel
     * passes that name to valueOf, which throws IllegalArgumentException for an unknown name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonAction> {
        override fun createFromParcel(parcel: Parcel): ButtonAction {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ButtonAction?> {
            return arrayOfNulls(size)
        }
    }
}
