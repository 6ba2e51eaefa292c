/*
 * Turns a device platform string into the JSON body {"device_platform": value}, using a Moshi
 * adapter that is built on each call and a JSONObject that parses its output.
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
data class UpdateDevicePlatformRequest(
    @Json(name = "device_platform") val platform: String
): Parcelable {
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder().add(AdapterFactory()).build()
        val adapter: JsonAdapter<UpdateDevicePlatformRequest> = moshi.adapter(UpdateDevicePlatformRequest::class.java)
        // The Kotlin property name platform is replaced by the @Json key, so "android" becomes
        // {"device_platform":"android"}.
        return JSONObject(adapter.toJson(this))
    }
}
