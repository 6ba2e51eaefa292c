/*
 * Wraps one client analytics event for a user session and turns it into an org.json object by
 * serializing it with Moshi and parsing the result back.
 */
package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.zalvoza.core.data.adapters.ChatMessageStatusAdapter
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class ClientEventsRequest (@Json(name = "userId") val userId: String,
                                @Json(name = "sessionId") val sessionId: String,
                                @Json(name = "platform") val platform: String="android",
                                @Json(name = "eventType") val eventType: String,
                                @Json(name = "eventContent") val eventContent: @RawValue Any?,
                                @Json(name = "version") val version: String): Parcelable {

    @Throws(JSONException::class)
    fun asJson(): JSONObject? {
        // A fresh Moshi instance is built on every call, so repeated events each pay the setup
        // cost.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(ChatMessageStatusAdapter())
            .add(InstantAdapter())
            .build()

        val jsonAdapter: JsonAdapter<ClientEventsRequest?> = moshi.adapter(ClientEventsRequest::class.java)

        // Parse errors from the JSON text surface as the declared JSONException.
        return JSONObject(jsonAdapter.toJson(this))
    }

}
