/*
 * Wraps Settings under a "settings" key so that asJson yields {"settings":{...}}, ready to send as
 * a settings update.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * To update app settings with new ones.
 */

@Parcelize
data class UserAppSettings(
    @Json(name = "settings") val settings: Settings
) : Parcelable {
    fun asJson(): JSONObject {
        // Moshi is rebuilt on each call, and the JSON string is parsed back into a JSONObject.
        val moshi = Moshi.Builder().add(JsonAdapterFactory()).build()
        val adapter = moshi.adapter(UserAppSettings::class.java)
        val result = JSONObject(adapter.toJson(this))
        return result
    }
}
