/*
 * Holds a user id and a habit task id as a Parcelable request, and builds an org.json JSONObject
 * from it by writing it to a JSON string with Moshi and parsing that string back.
 */
package com.zalvoza.core.data.model.habits

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class BumpWorkoutRequest(
    @Json(name = "userId") val userId: String,
    @Json(name = "habitTaskId") val habitTaskId: String
) : Parcelable {

    fun asJson(): JSONObject {
        // A new Moshi instance and reflection adapter are built on each call.
        val moshi = Moshi.Builder().add(JsonAdapterFactory()).build()
        val adapter: JsonAdapter<BumpWorkoutRequest> = moshi.adapter(BumpWorkoutRequest::class.java)
        return JSONObject(adapter.toJson(this))
    }
}
