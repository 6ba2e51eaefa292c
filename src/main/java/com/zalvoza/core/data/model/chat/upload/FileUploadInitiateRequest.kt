/*
 * Describes an upload to start, giving a part count and a content type. They are serialized as
 * parts and content_type and returned as a JSONObject.
 */
package com.zalvoza.core.data.model.chat.upload

import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class FileUploadInitiateRequest(
    @Json(name = "parts") val partsCount: Int,
    @Json(name = "content_type") val contentType: String
): Parcelable {
    fun asJson() : JSONObject {
        // Moshi is rebuilt on each call, using the same adapters as the complete request.
        val moshi = Moshi.Builder()
            .add(JsonAdapterFactory())
            .add(InstantAdapter())
            .build()

        val adapter = moshi.adapter(FileUploadInitiateRequest::class.java)
        // For partsCount 3 and contentType image/png this yields
        // {"parts":3,"content_type":"image/png"}.
        val json = adapter.toJson(this)
        return JSONObject(json)
    }
}
