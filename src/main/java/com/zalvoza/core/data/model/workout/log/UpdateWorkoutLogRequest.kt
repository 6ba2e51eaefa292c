/*
 * Wraps a Workout under a "log" key and turns it into an org.json JSONObject by running it through
 * a Moshi instance built with the app's custom adapters.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcelable

import com.zalvoza.core.data.adapters.ChatMessageTypeAdapter
import com.zalvoza.core.data.adapters.CustomJSONAdapter
import com.zalvoza.core.data.adapters.CustomUUIDAdapter
import com.zalvoza.core.data.adapters.InstantAdapter
import com.zalvoza.core.data.adapters.NullToEmptyStringAdapter
import com.zalvoza.core.data.adapters.RepsInReserveAdapter
import com.zalvoza.core.data.adapters.SetDifficultyAdapter
import com.zalvoza.core.data.adapters.StabilityEventCategoryAdapter
import com.zalvoza.core.data.model.workout.Workout
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory

import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class UpdateWorkoutLogRequest(
    @Json(name = "log")
    var log: Workout
) : Parcelable {
    @Throws(JSONException::class)
    fun asJson(): JSONObject {
        // A new Moshi is built on every call, and the custom adapters are added before the
        // reflective Kotlin factory because Moshi tries them in the order they were added, so they
        // win for their types.
        val moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter())
            .add(InstantAdapter())
            .add(CustomUUIDAdapter())
            .add(ChatMessageTypeAdapter())
            .add(CustomJSONAdapter())
            .add(RepsInReserveAdapter())
            .add(SetDifficultyAdapter())
            .add(StabilityEventCategoryAdapter())
            .add(AdapterFactory())
            .build()

        // serializeNulls writes null properties as explicit JSON nulls instead of leaving them
        // out.
        val adapter = moshi.adapter(UpdateWorkoutLogRequest::class.java).serializeNulls()
        return JSONObject(adapter.toJson(this))

    }
}
