/*
 * Mirrors the HabitDay model as a Parcelable record whose properties Moshi binds to snake_case
 * JSON keys. Two converters pass all five fields between HabitDay and this record unchanged.
 */
package com.zalvoza.core.database.model.habits

import android.os.Parcelable
import com.zalvoza.core.data.model.habits.HabitDay
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.habits.StreakState
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * The JSON key "streak" binds to the property named state.
 */
@Parcelize
data class HabitDayEntity(
    @Json(name = "date") val date: LocalDate,
    @Json(name = "habit_week_plan_id") val habitWeekPlanId: String?,
    @Json(name = "notes_day") val notesDay: String?,
    @Json(name = "habit_tasks") val habitTasks: List<HabitTask>,
    @Json(name = "streak") val state: StreakState?
) : Parcelable {
    companion object {
        fun HabitDay.fromHabitDay(): HabitDayEntity {
            // Arguments match by position, and habitWeekPlanId and notesDay are both String?, so
            // reordering either constructor would swap them without a compile error.
            return HabitDayEntity(
                this.date,
                this.habitWeekPlanId,
                this.notesDay,
                this.habitTasks,
                this.state
            )
        }

        fun HabitDayEntity.toHabitDay(): HabitDay {
            return HabitDay(
                this.date,
                this.habitWeekPlanId,
                this.notesDay,
                this.habitTasks,
                this.state,
            )
        }
    }
}
