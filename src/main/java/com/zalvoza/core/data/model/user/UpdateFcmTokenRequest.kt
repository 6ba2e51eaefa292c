/*
 * Carries an FCM token and renders it as a JSONObject with the single key fcm_token, by way of
 * Moshi text serialization followed by org.json parsing.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class UpdateFcmTokenRequest(
    @Json(name = "fcm_token") val fcmToken: String
): Parcelable {
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder().add(AdapterFactory()).build()
        val adapter: JsonAdapter<UpdateFcmTokenRequest> = moshi.adapter(UpdateFcmTokenRequest::class.java)
        // The token is non-null, so the key is always present, and Moshi escapes any quotes in the
        // token string.
        return JSONObject(adapter.toJson(this))
    }
}
