/*
 * Builds the body {"default_timezone_offset": n} from an Int offset by serializing with a
 * reflection-based Moshi adapter and parsing the resulting string into a JSONObject.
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
data class UpdateDefaultTimeZoneRequest(
    @Json(name = "default_timezone_offset") val offset: Int,
) : Parcelable {
    fun asJson(): JSONObject {
        // A new Moshi and adapter are built on every call and nothing is cached between calls.
        val moshi = Moshi.Builder().add(AdapterFactory()).build()
        val adapter: JsonAdapter<UpdateDefaultTimeZoneRequest> = moshi.adapter(UpdateDefaultTimeZoneRequest::class.java)
        // For example, an offset of -300 yields {"default_timezone_offset":-300}.
        return JSONObject(adapter.toJson(this))
    }
}
