/*
 * Holds the list of chat links read from the "links" JSON field and lets it be passed through an
 * Android Parcel. Writing stores a count followed by each link's fields. Reading uses that count
 * to call ChatLink.CREATOR the same number of times, so the two must stay in step.
 */
package com.zalvoza.core.data.model.chat.features

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ChatLinksResponse(
    @Json(name = "links")
    val links: List<ChatLink>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Without this leading count the reader could not tell how many ChatLink records follow.
        // An empty list writes just 0.
        parcel.writeInt(links.size)
        for (link in links) {
            link.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatLinksResponse> {
            override fun createFromParcel(parcel: Parcel): ChatLinksResponse {
                // A size of 0 skips the loop and yields an empty list.
                val size = parcel.readInt()
                val links = ArrayList<ChatLink>(size)
                for (i in 0 until size) {
                    links.add(ChatLink.CREATOR.createFromParcel(parcel))
                }
                return ChatLinksResponse(links)
            }

            override fun newArray(size: Int): Array<ChatLinksResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
