/*
 * Lists chat message states, each paired with a lowercase text. Parceling writes the constant name
 * and reads it back with valueOf, while fromString matches on the text.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

enum class ChatMessageStatus(val text: String) : Parcelable {
    PREPARING("preparing"),
    SENDING("sending"),
    UPLOADING("uploading"),
    PROCESSING("processing"),
    ERROR("error"),
    DONE("done"),
    UNKNOWN("unknown");

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ChatMessageStatus> {
        /**
         * valueOf throws if the parcel holds a name that is no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ChatMessageStatus>(size)

        fun fromString(asString: String): ChatMessageStatus? {
            // Matching ignores case, so "DONE" gives DONE, but unmatched text gives null rather
            // than UNKNOWN.
            return values().firstOrNull { it.text == asString.lowercase(Locale.ROOT) }
        }

    }
}
