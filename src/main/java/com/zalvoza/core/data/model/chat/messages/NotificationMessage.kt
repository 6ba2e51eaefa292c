/*
 * Holds a notification message with an id and text, writing both to a Parcel and reading them back
 * in the same order through the Parcel constructor.
 */
package com.zalvoza.core.data.model.chat.messages

import android.os.Parcel
import android.os.Parcelable

data class NotificationMessage(val id: String, val text: String) : Parcelable {
    /**
     * Both fields use !!, so a null string in the parcel throws.
     */
    constructor(inParcel: Parcel) : this(
        id = inParcel.readString()!!,
        text = inParcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NotificationMessage> {
        override fun createFromParcel(parcel: Parcel): NotificationMessage {
            return NotificationMessage(parcel)
        }

        override fun newArray(size: Int): Array<NotificationMessage?> {
            return arrayOfNulls(size)
        }
    }
}
