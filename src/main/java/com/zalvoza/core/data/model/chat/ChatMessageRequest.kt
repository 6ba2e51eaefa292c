/*
 * Holds a query for chat messages between two ids, with optional date bounds and a chunk size that
 * defaults to 25. It can be turned into a JSON object through Moshi or written to an Android
 * Parcel. The parcel write and read must keep the same order: two strings, two serializable
 * instants, then a presence flag and the optional chunk size.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import java.time.Instant
import org.json.JSONObject

data class ChatMessageRequest(
    @Json(name = "to_id") var toId: String,
    @Json(name = "from_id") var fromId: String,
    @Json(name = "after_date") var afterDate: Instant? = null,
    @Json(name = "before_date") var beforeDate: Instant? = null,
    @Json(name = "chunk_size") var chunkSize: Int? = 25
) : Parcelable {

    /**
     * Method to get this request's JSON representation
     * @return JSONObject containing object attributes
     */
    fun asJson(): JSONObject {
        // Moshi is built on every call. InstantAdapter is added before the reflection factory, so
        // Instant fields are handled by it rather than by reflection.
        val moshi: Moshi = Moshi.Builder()
            .add(InstantAdapter())
            .add(JsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<ChatMessageRequest> =
            moshi.adapter(ChatMessageRequest::class.java)

        // Keys follow the @Json names, such as to_id. By default Moshi leaves out null fields, so
        // a request with no dates has no after_date or before_date key.
        return JSONObject(jsonAdapter.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<ChatMessageRequest> {
        /**
         * Reads fields in the order writeToParcel writes them. The first readInt is the presence
         * flag: a flag of 1 followed by 25 gives chunkSize 25, while a flag of 0 gives null and
         * reads nothing more.
         */
        override fun createFromParcel(parcel: Parcel) = ChatMessageRequest(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Instant?,
            parcel.readSerializable() as Instant?,
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<ChatMessageRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.toId)
        dest.writeString(this.fromId)
        dest.writeSerializable(this.afterDate)
        dest.writeSerializable(this.beforeDate)
        // A presence flag precedes the chunk size
        val chunkSize = this.chunkSize
        if (chunkSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chunkSize)
        }
    }
}
