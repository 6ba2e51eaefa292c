/*
 * Wraps the ChatMessage returned after sending a message, read from the "message" key, and gives
 * it Parcelable support that delegates entirely to ChatMessage.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Represents a SendMessageResponse
 *
 * @property message The [ChatMessage] response from a SendMessageRequest.
 */
class SendMessageResponse(
        @Json(name = "message")
        var message: ChatMessage

) : Parcelable {

    /**
     * No null flag is written, so the parcel holds only ChatMessage's own payload, which its
     * CREATOR reads back.
     */
    private constructor(parcel: Parcel) : this(
            message = ChatMessage.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        message.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendMessageResponse> {
            override fun createFromParcel(parcel: Parcel) = SendMessageResponse(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SendMessageResponse>(size)
        }
    }
}
