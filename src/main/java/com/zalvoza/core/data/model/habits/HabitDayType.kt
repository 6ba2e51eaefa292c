/*
 * Lists the day states as lowercase strings kept in text and maps each state to the dot type the
 * UI draws. Several states can share a dot type, so the mapping cannot be reversed.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each constant's text equals its name in lowercase, for example "completed_rest" for
 * COMPLETED_REST.
 */
@Parcelize
enum class HabitDayType(val text: String) : Parcelable {
    COMPLETED_WORKOUT("completed_workout"),
    COMPLETED_REST("completed_rest"),
    INCOMPLETE_IN_DANGER("incomplete_in_danger"),
    INCOMPLETE_BROKEN("incomplete_broken"),
    UPCOMING_WORKOUT("upcoming_workout"),
    UPCOMING_REST("upcoming_rest"),
    UPCOMING_STEPS("upcoming_steps"),
    FROZEN("frozen"),
    COMPLETED_STEPS("completed_steps"),
    INCOMPLETE_STEPS("incomplete_steps"),
    COMPLETED_STEPS_AND_WORKOUT("completed_steps_and_workout"),
    INCOMPLETE_IN_DANGER_STEPS("incomplete_in_danger_steps"),
    INCOMPLETE_BROKEN_STEPS("incomplete_broken_steps"),
    /**
     * Used for a day with no known state, and drawn as a day with no programme.
     */
    UNKNOWN("unknown");

    /**
     * The when has no else branch, so adding a constant fails to compile until it is given a dot
     * type here.
     */
    fun toHabitDotUiType(): HabitDotUiType {
        return when (this) {
            COMPLETED_WORKOUT -> HabitDotUiType.CompletedWorkout
            COMPLETED_REST -> HabitDotUiType.CompletedRestDay
            INCOMPLETE_IN_DANGER -> HabitDotUiType.StreakInDanger
            INCOMPLETE_BROKEN -> HabitDotUiType.MissedWorkout
            UPCOMING_WORKOUT -> HabitDotUiType.UpcomingWorkout
            FROZEN -> HabitDotUiType.Frozen
            COMPLETED_STEPS -> HabitDotUiType.CompletedSteps
            // An upcoming steps day and an incomplete steps day show the same dot.
            UPCOMING_STEPS, INCOMPLETE_STEPS -> HabitDotUiType.IncompleteSteps
            COMPLETED_STEPS_AND_WORKOUT -> HabitDotUiType.CompletedStepsAndWorkout
            INCOMPLETE_IN_DANGER_STEPS -> HabitDotUiType.IncompleteInDangerSteps
            INCOMPLETE_BROKEN_STEPS -> HabitDotUiType.IncompleteBrokenSteps
            // Rest days have their own upcoming dot, while upcoming steps days share the
            // incomplete steps dot.
            UPCOMING_REST -> HabitDotUiType.UpcomingRestDay
            // UNKNOWN is drawn as a day with no programme rather than as a missed workout.
            UNKNOWN -> HabitDotUiType.NotProgrammedDay
        }
    }
}
