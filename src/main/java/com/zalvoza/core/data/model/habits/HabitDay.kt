/*
 * Models one calendar day of a habit plan: its date, optional plan id and notes, its tasks, and a
 * streak state read from the "streak" key. Equality and hashing are overridden together so that
 * tasks are compared by their contents and in their order.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
data class HabitDay(
    @Json(name = "date") var date: LocalDate,
    @Json(name = "habit_week_plan_id") var habitWeekPlanId: String? = null,
    @Json(name = "notes_day") var notesDay: String? = null,
    @Json(name = "habit_tasks") var habitTasks: List<HabitTask> = listOf(),
    @Json(name = "streak") var state: StreakState? = null
) : Parcelable {
    // Tasks are compared element by element as arrays.
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other !is HabitDay -> false
            // Order counts: days holding the same two tasks as [A, B] and [B, A] are not equal.
            other.date != date || other.habitWeekPlanId != habitWeekPlanId || other.notesDay != notesDay || !other.habitTasks.toTypedArray()
                .contentEquals(habitTasks.toTypedArray()) || other.state != state -> false

            else -> true
        }
    }

    /**
     * Fields are combined in the same order equals checks them, starting from the date's hash.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + (habitWeekPlanId?.hashCode() ?: 0)
        result = 31 * result + (notesDay?.hashCode() ?: 0)
        // List.hashCode hashes the elements in order, which agrees with the ordered array check in
        // equals, so equal days hash the same.
        result = 31 * result + habitTasks.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }
}
