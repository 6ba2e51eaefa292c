/*
 * Describes a celebration read from JSON: its type, the streak states before and after an update,
 * and optional streak and steps details. Json annotations map the snake_case keys onto these
 * properties. testSummary assembles a complete instance from literal values.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcelable
import com.zalvoza.core.data.model.habits.HabitDayType
import com.zalvoza.core.data.model.habits.StreakState
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * celebrationStreak and celebrationSteps have no defaults, so Kotlin callers must pass them, even
 * if only as null. The two state lists default to empty.
 */
@Parcelize
data class Celebration(
    @Json(name = "type") val type: CelebrationType? = null,
    @Json(name = "week_state_before") val streakStateListBefore: List<StreakState>? = arrayListOf(),
    @Json(name = "week_state_after") val streakStateListAfter: List<StreakState>? = arrayListOf(),
    @Json(name = "streak") val celebrationStreak: CelebrationStreak?,
    @Json(name = "steps") val celebrationSteps: CelebrationSteps?
) : Parcelable {

    companion object {
         /**
          * streakBefore 13 to streakAfter 15 is a rise of 2, and the freeze count goes from 10 to
          * 13, a rise of 3.
          */
         fun testSummary(): Celebration {
            val celebrationStreak = CelebrationStreak(
                streakBefore = 13,
                streakAfter = 15,
                maxStreak = 62,
                tip = "Rest days count towards your streak because they’re part of a sustainable fitness routine!",
                streakFreezeNumBefore = 10,
                streakFreezeNumAfter = 13
            )

            // Seven entries; extendsBefore is true for the first four, while extendsAfter is true
            // only for the first three.
            val celebrationState = listOf(
                StreakState(type = HabitDayType.COMPLETED_REST, extendsAfter = true, extendsBefore = true),
                StreakState(type = HabitDayType.COMPLETED_WORKOUT, extendsAfter = true, extendsBefore = true),
                StreakState(type = HabitDayType.COMPLETED_REST, extendsAfter = true, extendsBefore = true),
                StreakState(type = HabitDayType.COMPLETED_REST, extendsAfter = false, extendsBefore = true),
                StreakState(type = HabitDayType.COMPLETED_STEPS_AND_WORKOUT, extendsAfter = false, extendsBefore = false),
                StreakState(type = HabitDayType.UPCOMING_STEPS, extendsAfter = false, extendsBefore = false),
                StreakState(type = HabitDayType.UPCOMING_STEPS, extendsAfter = false, extendsBefore = false)
            )

            val celebrationSteps = CelebrationSteps(stepsGoal = 3_000)

            // The before list is empty, while the after list holds the seven states built above.
            return Celebration(
                type = CelebrationType.STEPS_TO_BOLT,
                streakStateListBefore = arrayListOf(),
                streakStateListAfter = celebrationState,
                celebrationStreak = celebrationStreak,
                celebrationSteps = celebrationSteps
            )
        }
    }
}
