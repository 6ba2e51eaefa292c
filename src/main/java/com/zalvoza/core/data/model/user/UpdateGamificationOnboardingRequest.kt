/*
 * Wraps one Boolean as the body {"needs_fitscore_levels_transition": value} and converts it to a
 * JSONObject through a freshly built reflective Moshi adapter.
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
data class UpdateGamificationOnboardingRequest(
    @Json(name = "needs_fitscore_levels_transition") val needsTransition: Boolean
): Parcelable {
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder().add(AdapterFactory()).build()
        val adapter: JsonAdapter<UpdateGamificationOnboardingRequest> = moshi.adapter(UpdateGamificationOnboardingRequest::class.java)
        // The flag is written as a JSON boolean, so false gives
        // {"needs_fitscore_levels_transition":false} rather than a string.
        return JSONObject(adapter.toJson(this))
    }
}
