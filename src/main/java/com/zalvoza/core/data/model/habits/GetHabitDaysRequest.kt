/*
 * Describes a request for habit days between two dates, with a flag for including their tasks. It
 * turns itself into a JSONObject by writing itself to a JSON string with Moshi and parsing that
 * string back.
 */
package com.zalvoza.core.data.model.habits

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import android.os.Parcelable
import com.zalvoza.core.data.adapters.HabitDayTypeAdapter
import com.zalvoza.core.data.adapters.HabitTypeAdapter
import com.zalvoza.core.data.adapters.LocalDateAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.time.LocalDate

@Parcelize
data class GetHabitDaysRequest(
    @Json(name = "date_start") var dateStart: LocalDate,
    @Json(name = "date_end") var dateEnd: LocalDate,
    @Json(name = "include_tasks") var includeTasks: Boolean = true
) : Parcelable {
    fun asJson(): JSONObject {
        // Moshi tries adapters in the order they are added, so the custom adapters handle their
        // types before the reflection factory handles the rest.
        val moshi = Moshi.Builder()
            .add(LocalDateAdapter())
            .add(HabitTypeAdapter())
            .add(HabitDayTypeAdapter())
            .add(JsonAdapterFactory())
            .build()
        val adapter: JsonAdapter<GetHabitDaysRequest> = moshi.adapter(GetHabitDaysRequest::class.java)
        return JSONObject(adapter.toJson(this))
    }
}
