/*
 * Carries a starting points value, points log entries and level logs for an achievement
 * celebration. It is Parcelable, so it can be passed between Android components. createFake builds
 * one fixed instance from literal values.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcelable
import app.time.DurationFormatter
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so PointsLog and
 * LevelLog must themselves be parcelable types. All three properties are nullable despite their
 * non-null defaults, so readers must still handle null.
 */
@Parcelize
data class AchievementCelebrationData(
    val pointsInitial: Int? = 0,
    val pointsLogs: List<PointsLog>? = arrayListOf(),
    val levels: List<LevelLog>? = arrayListOf()
) : Parcelable {
    companion object {
        /**
         * Each call evaluates now() four times, so every date reflects the moment of the call and
         * the four may differ slightly. Both points entries add 10 each, so with pointsInitial 20
         * the values sum to 40. Level 3's pointsEnd of 25 equals level 2's tierNextLevel, and its
         * own tierNextLevel is 45; only level 2 carries a fitScore. arrayOf(...).toList() turns
         * each array into a read-only List for the List-typed properties.
         */
        fun createFake(): AchievementCelebrationData =
            AchievementCelebrationData(
                pointsInitial = 20,
                pointsLogs = arrayOf(
                    PointsLog(
                        userId = "8370e39c-24cf-4602-9ea8-c27916dcdd08",
                        points = 10,
                        title = "Activity Completed",
                        subtitle = "Fitloop Workout",
                        habitTaskId = "7942527e-7321-474c-a81a-57b2e70f4ce1",
                        fitScore = null,
                        isActive = true,
                        date = DurationFormatter.WeekCalculator.now()
                    ),
                    PointsLog(
                        userId = "8370e39c-24cf-4602-9ea8-c27916dcdd08",
                        points = 10,
                        title = "Task completed",
                        subtitle = "Go for a walk",
                        habitTaskId = "7942527e-7321-474c-a81a-57b2e70f4ce1",
                        fitScore = null,
                        isActive = true,
                        date = DurationFormatter.WeekCalculator.now()
                    )
                ).toList(),
                levels = arrayOf(
                    LevelLog(
                        id = "ef4f6642-5f2b-4b6e-85d5-43760fa51740",
                        userId = "8370e39c-24cf-4602-9ea8-c27916dcdd08",
                        rewardLogId = null,
                        dateAchieved = DurationFormatter.WeekCalculator.now(),
                        pointsAchieved = 25,
                        level = 2,
                        pointsStart = 0,
                        pointsEnd = 10,
                        tierNextLevel = 25,
                        isActive = true,
                        mediaUrl = "https://assets.example/levels/2.png",
                        metrics = LevelMetrics(
                            numHabitDaysCompleted = 140,
                            numHabitTasksCompleted = 0,
                            fitScore = 100f
                        )
                    ),
                    LevelLog(
                        id = "cc6855f2-cbea-4ec7-9dac-689c34bd11fa",
                        userId = "8370e39c-24cf-4602-9ea8-c27916dcdd08",
                        rewardLogId = null,
                        dateAchieved = DurationFormatter.WeekCalculator.now(),
                        pointsAchieved = 30,
                        level = 3,
                        pointsStart = 0,
                        pointsEnd = 25,
                        tierNextLevel = 45,
                        isActive = true,
                        mediaUrl = "https://assets.example/levels/3.png",
                        metrics = LevelMetrics(
                            numHabitDaysCompleted = 140,
                            numHabitTasksCompleted = 0,
                            fitScore = null
                        )
                    )
                ).toList()
            )
    }
}
