/*
 * Describes one media item in a chat, as decoded from JSON, and lets it be passed through an
 * Android Parcel. The parcel holds four slots in a fixed order: date, thumbnail, media URL, and
 * type. sendDate, mediaUrl and type are required, and only the thumbnail may be null.
 */
package com.zalvoza.core.data.model.chat.features

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class ChatMedia(
    @Json(name = "send_date")
    var sendDate: Instant,
    @Json(name = "thumbnail_url")
    var thumbnailUrl: String? = null,
    @Json(name = "media_url")
    var mediaUrl: String,
    @Json(name = "type")
    var type: ChatMediaType
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(sendDate)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(mediaUrl)
        // The enum constant name is stored, such as "IMAGE", not the lowercase text property,
        // because the reader passes it to valueOf.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatMedia> {
            override fun createFromParcel(parcel: Parcel): ChatMedia {
                // valueOf needs the exact constant name and throws on anything else. The !! calls
                // and the non-null Instant cast throw if a required slot was written as null.
                return ChatMedia(
                    sendDate = parcel.readSerializable() as Instant,
                    thumbnailUrl = parcel.readString(),
                    mediaUrl = parcel.readString()!!,
                    type = ChatMediaType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ChatMedia?> {
                return arrayOfNulls(size)
            }
        }
    }
}
