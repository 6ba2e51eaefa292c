/*
 * Wraps the ChatMessage returned after updating a message, read from the "message" key, and
 * parcels it by delegating entirely to ChatMessage.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Represents an UpdateMessageResponse
 *
 * @property message The [ChatMessage] response from an UpdateMessageRequest.
 */
class UpdateMessageResponse(
        @Json(name = "message")
        var message: ChatMessage

) : Parcelable {

    /**
     * The parcel holds only the ChatMessage payload with no null flag, and ChatMessage.CREATOR
     * consumes exactly that payload.
     */
    private constructor(parcel: Parcel) : this(
            message = ChatMessage.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        message.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateMessageResponse> {
            override fun createFromParcel(parcel: Parcel) = UpdateMessageResponse(parcel)

            override fun newArray(size: Int) = arrayOfNulls<UpdateMessageResponse>(size)
        }
    }
}
