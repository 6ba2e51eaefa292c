/*
 * Holds a moment message and writes it to a Parcel in the order id, title, text, bookmarkedDate.
 * The Parcel constructor reads the fields back in that same order.
 */
package com.zalvoza.core.data.model.chat.messages

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class MomentMessage(
    val id: String,
    val title: String?,
    val text: String?,
    var bookmarkedDate: Instant? = null
) : Parcelable {
    /**
     * Only id is forced non-null, so a null there throws, while title, text and bookmarkedDate may
     * come back null.
     */
    constructor(inParcel: Parcel) : this(
        id = inParcel.readString()!!,
        title = inParcel.readString(),
        text = inParcel.readString(),
        bookmarkedDate = inParcel.readSerializable() as Instant?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeSerializable(bookmarkedDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MomentMessage> {
        override fun createFromParcel(parcel: Parcel): MomentMessage {
            return MomentMessage(parcel)
        }

        override fun newArray(size: Int): Array<MomentMessage?> {
            return arrayOfNulls(size)
        }
    }
}
