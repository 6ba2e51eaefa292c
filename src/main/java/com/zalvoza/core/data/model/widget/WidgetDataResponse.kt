/*
 * Holds widget fields parsed from JSON. Every field is nullable and null by default, so a missing
 * key leaves null.
 */
package com.zalvoza.core.data.model.widget

import android.os.Parcelable
import com.zalvoza.core.data.model.habits.HabitDay
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A plain class rather than a data class, so it has no generated equals, copy or toString, and it
 * has no timestamp.
 */
@Parcelize
class WidgetDataResponse(
    @Json(name = "habit_days")
    val habitDays: List<HabitDay>? = null,
    @Json(name = "streak_length")
    val streakLength: Int? = null,
    @Json(name = "consistency_mode_disabled")
    val consistencyModeDisabled: Boolean? = null,
    @Json(name = "n_completed_workouts")
    val completedWorkouts: Int? = null,
    @Json(name = "n_total_workouts")
    val totalWorkouts: Int? = null,
) : Parcelable
