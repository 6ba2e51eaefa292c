/*
 * Builds the request to start a session: a user ID plus a platform that defaults to "android".
 * asJson turns the request into an org.json JSONObject through Moshi.
 */
package com.zalvoza.core.data.model.analytics

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as SessionAdapter
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class StartSessionRequest(
    @Json(name = "userId") val userId: String,
    @Json(name = "platform") val platform: String = "android"
) : Parcelable {

    @Throws(JSONException::class)
    fun asJson(): JSONObject {
        // A fresh Moshi with the reflective Kotlin adapter is built on every call; it reads the
        // @Json names.
        val moshi = Moshi.Builder().add(SessionAdapter()).build()
        val jsonAdapter: JsonAdapter<StartSessionRequest> = moshi.adapter(StartSessionRequest::class.java)
        // Moshi writes a string, which is then parsed back into a JSONObject; JSONException is
        // declared for that parse.
        return JSONObject(jsonAdapter.toJson(this))
    }
}
