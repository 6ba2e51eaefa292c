/*
 * Describes a media message by sender, recipient, bucket, key and transient id, and turns itself
 * into an org.json object through a Moshi JSON string.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class SendMediaMessageRequest(
    @Json(name = "to_id")
    var toId: String,
    @Json(name = "from_id")
    var fromId: String,
    @Json(name = "source")
    var source: String = "android",
    @Json(name = "bucket")
    var bucket: String,
    @Json(name = "key")
    var key: String,
    @Json(name = "transient_id")
    var transientId: String
) : Parcelable {
    fun asJson(): JSONObject {
        // Only the reflective factory is needed because every field is a String; each field is
        // written under its @Json name, and source is written even when left at "android".
        val moshi = Moshi.Builder().add(AdapterFactory()).build()
        val jsonAdapter = moshi.adapter(SendMediaMessageRequest::class.java)
        return JSONObject(jsonAdapter.toJson(this))
    }
}
