/*
 * Builds a lifetime-stats update body and turns it into a flat JSONObject. Moshi, with the Kotlin
 * reflection factory and an Instant adapter, writes the nested JSON string. That string is parsed
 * back into org.json, and each field under "lifetime_stats" is copied out as a dotted top-level
 * key.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Lifetime Stats Data
 */

@Parcelize
data class UpdateStreakLatestPopupDateRequest(
    @Json(name = "lifetime_stats") val lifetimeStats: LifetimeStats
) : Parcelable {
    fun asJson(): JSONObject {
        // A new Moshi instance is built on every call to asJson.
        val moshi = Moshi.Builder().add(JsonAdapterFactory()).add(InstantAdapter()).build()
        val adapter = moshi.adapter(UpdateStreakLatestPopupDateRequest::class.java)
        val json = adapter.toJson(this)

        val registerRequest = JSONObject(json)
        val data = JSONObject()

        // Flatten the nested stats into dotted "lifetime_stats.<key>" entries
        registerRequest.optJSONObject("lifetime_stats")?.also { lifeStats ->
            lifeStats.keys()?.forEach { key ->
                data.put("lifetime_stats.$key", lifeStats[key])
            }
        }

        // For example, {"lifetime_stats":{"x":1}} becomes {"lifetime_stats.x":1}; if there is no
        // "lifetime_stats" object, an empty JSONObject is returned.
        return data
    }
}
