/*
 * Builds the request body that finishes an upload. The upload key is serialized with Moshi under
 * the JSON name upload_key and returned as an org.json JSONObject rather than as text.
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
data class FileUploadCompleteRequest(
    @Json(name = "upload_key") val uploadKey: String
): Parcelable {
    fun asJson(): JSONObject {
        // A new Moshi instance is built on every call. The reflection-based Kotlin factory makes
        // the @Json name apply.
        val moshi = Moshi.Builder()
            .add(JsonAdapterFactory())
            .add(InstantAdapter())
            .build()
        val adapter = moshi.adapter(FileUploadCompleteRequest::class.java)

        val json = adapter.toJson(this)
        // The Moshi string is parsed again so callers get a JSONObject.
        return JSONObject(json)
    }
}
