/*
 * Wraps the user id for a connect request. It can be turned into a JSON object through Moshi or
 * written to a Parcel as a single string.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import org.json.JSONObject

data class ConnectUserRequest(
    @Json(name = "user_id") var userId: String
) : Parcelable {

    /**
     * Method to get this request's JSON representation
     * @return JSONObject containing object attributes
     */
    fun asJson(): JSONObject {
        // Moshi is rebuilt on each call with only the reflection factory, so the result has one
        // key, e.g. {"user_id":"abc"}.
        val moshi: Moshi = Moshi.Builder()
            .add(JsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<ConnectUserRequest> =
            moshi.adapter(ConnectUserRequest::class.java)

        return JSONObject(jsonAdapter.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<ConnectUserRequest> {
        /**
         * Reads back the one string writeToParcel wrote. The !! makes a null string throw, because
         * userId cannot be null.
         */
        override fun createFromParcel(parcel: Parcel) = ConnectUserRequest(
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ConnectUserRequest>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.userId)
    }
}
