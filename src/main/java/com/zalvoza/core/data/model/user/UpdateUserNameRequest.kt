/*
 * Holds a name-change request and serializes it through Moshi's reflection adapter into a
 * JSONObject keyed first_name, last_name and full_name.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class UpdateUserNameRequest(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "full_name") val fullName: String = "$firstName $lastName",
) : Parcelable {
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder().add(JsonAdapterFactory()).build()
        val adapter = moshi.adapter(UpdateUserNameRequest::class.java)
        val result = JSONObject(adapter.toJson(this))
        return result
    }
}
