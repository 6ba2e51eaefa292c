/*
 * Describes one link shared in a chat, as decoded from JSON, and lets it be passed through an
 * Android Parcel. writeToParcel and createFromParcel must handle the six fields in the same
 * sequence. Every field except messageId may be null, and a null value written to the parcel comes
 * back as null.
 */
package com.zalvoza.core.data.model.chat.features

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class ChatLink(
    @Json(name = "message_id")
    var messageId: String,
    @Json(name = "from_id")
    var fromId: String? = null,
    @Json(name = "to_id")
    var toId: String? = null,
    @Json(name = "link_id")
    var linkId: String? = null,
    @Json(name = "url")
    var url: String? = null,
    @Json(name = "date_sent")
    var sendDate: Instant? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // messageId is non-null here, and the reader relies on that when it reads this first slot.
        parcel.writeString(messageId)
        parcel.writeString(fromId)
        parcel.writeString(toId)
        parcel.writeString(linkId)
        parcel.writeString(url)
        // Instant is written with Java serialization, so a null sendDate is stored and later read
        // back as null.
        parcel.writeSerializable(sendDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatLink> {
            override fun createFromParcel(parcel: Parcel): ChatLink {
                // Arguments are evaluated top to bottom, which matches the write order. If the
                // messageId slot holds null, the !! throws. The cast accepts null because sendDate
                // is optional.
                return ChatLink(
                    messageId = parcel.readString()!!,
                    fromId = parcel.readString(),
                    toId = parcel.readString(),
                    linkId = parcel.readString(),
                    url = parcel.readString(),
                    sendDate = parcel.readSerializable() as Instant?
                )
            }

            override fun newArray(size: Int): Array<ChatLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
