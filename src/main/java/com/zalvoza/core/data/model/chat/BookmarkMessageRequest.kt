/*
 * Builds the JSON body for bookmarking a chat message: asJson serializes the bookmark date with
 * Moshi, using a Kotlin reflection adapter and an Instant adapter.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import java.time.Instant
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Unless another value is passed, the date is the moment the object is built.
 */
@Parcelize
class BookmarkMessageRequest(
    @Json(name = "date_bookmarked")
    var bookmarkedDate: Instant? = Instant.now()
) : Parcelable {

    fun asJson(): JSONObject {
        val moshi = Moshi.Builder()
            .add(AdapterFactory())
            .add(InstantAdapter())
            .build()
        // Because of serializeNulls, a null bookmarkedDate still writes date_bookmarked as null
        // rather than leaving the key out.
        val jsonAdapter =
            moshi.adapter(BookmarkMessageRequest::class.java)
                .serializeNulls()
        return JSONObject(jsonAdapter.toJson(this))
    }
}
