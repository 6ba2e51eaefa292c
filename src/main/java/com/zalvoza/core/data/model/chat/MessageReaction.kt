package com.zalvoza.core.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class MessageReaction(
    @Json(name = "user_id") var userId: String,
    @Json(name = "reaction") var reaction: String,
    @Json(name = "date") var date: Instant? = null
) : Parcelable {

    // companion object that provides an easy way to create a MessageReaction object from Parcel
    companion object CREATOR : Parcelable.Creator<MessageReaction> {
        /**
         * Each UNICODE string is a hex code point and each INT is the same value in decimal, e.g.
         * 0x1F4AA = 128170.
         */
        const val EMOJI_1_UNICODE = "1F4AA"
        const val EMOJI_1_INT = 128170
        const val EMOJI_2_UNICODE = "1F525"
        const val EMOJI_2_INT = 128293
        const val EMOJI_3_UNICODE = "2764"
        const val EMOJI_3_INT = 10084
        const val EMOJI_4_UNICODE = "1F602"
        const val EMOJI_4_INT = 128514
        const val EMOJI_5_UNICODE = "1F975"
        const val EMOJI_5_INT = 129397

        override fun createFromParcel(parcel: Parcel) = MessageReaction(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Instant?
        )

        override fun newArray(size: Int) = arrayOfNulls<MessageReaction>(size)

        /**
         * function to convert reaction (hex code point of the emoji) to its integer value
         */
        fun reactionToHex(reaction: String): Int = Integer.decode("0x$reaction")
    }

    override fun describeContents(): Int = 0

    // function to write our data into Parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel; date is written as
        // Serializable and may be null.
        dest.writeString(this.userId)
        dest.writeString(this.reaction)
        dest.writeSerializable(this.date)
    }
}
