/*
 * Holds the days list read from the "habit_days" key of the response.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetHabitDaysResponse(
    @Json(name = "habit_days") var habitDays: List<HabitDay>
) : Parcelable
