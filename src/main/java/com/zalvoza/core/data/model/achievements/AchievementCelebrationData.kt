package com.zalvoza.core.data.model.achievements

import android.os.Parcelable
import app.time.DurationFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class AchievementCelebrationData(
    val pointsInitial: Int? = 0,
    val pointsLogs: List<PointsLog>? = arrayListOf(),
    val levels: List<LevelLog>? = arrayListOf()
) : Parcelable {
    companion object {
        /**
         * Fixed sample data with two point logs and two level logs, for previews or tests; no
         * network or parsing is involved.
         */
        fun createFake(): AchievementCelebrationData =
            AchievementCelebrationData(
                pointsInitial = 20,
                pointsLogs = arrayOf(
                    PointsLog(
                        guid = "8370e39c-24cf-4602-9ea8-c27916dcdd08",
                        level = 10,
                        action = "Activity Completed",
                        task = "Fitloop Workout",
                        taskGuid = "7942527e-7321-474c-a81a-57b2e70f4ce1",
                        apiVersion = null,
                        alsoLogAsHealthData = true,
                        created = DurationFormatter.WeekCalculator.now()
                    ),
                    PointsLog(
                        guid = "8370e39c-24cf-4602-9ea8-c27916dcdd08",
                        level = 10,
                        action = "Task completed",
                        task = "Go for a walk",
                        taskGuid = "7942527e-7321-474c-a81a-57b2e70f4ce1",
                        apiVersion = null,
                        alsoLogAsHealthData = true,
                        created = DurationFormatter.WeekCalculator.now()
                    )
                ).toList(),
                levels = arrayOf(
                    LevelLog(
                        guid = "ef4f6642-5f2b-4b6e-85d5-43760fa51740",
                        accountGuid = "8370e39c-24cf-4602-9ea8-c27916dcdd08",
                        apiVersion = null,
                        created = DurationFormatter.WeekCalculator.now(),
                        createdAt = 25,
                        currentLevel = 2,
                        existingPoints = 0,
                        newPoints = 10,
                        totalPoints = 25,
                        userCanLevelUp = true,
                        levelIconUrl = "https://assets.example/levels/2.png",
                        metrics = LevelMetrics(
                            stepsCount = 140,
                            progressToNextLevel = 0,
                            percentageProgressToNextLevel = 100f
                        )
                    ),
                    LevelLog(
                        guid = "cc6855f2-cbea-4ec7-9dac-689c34bd11fa",
                        accountGuid = "8370e39c-24cf-4602-9ea8-c27916dcdd08",
                        apiVersion = null,
                        created = DurationFormatter.WeekCalculator.now(),
                        createdAt = 30,
                        currentLevel = 3,
                        existingPoints = 0,
                        newPoints = 25,
                        totalPoints = 45,
                        userCanLevelUp = true,
                        levelIconUrl = "https://assets.example/levels/3.png",
                        metrics = LevelMetrics(
                            stepsCount = 140,
                            progressToNextLevel = 0,
                            percentageProgressToNextLevel = null
                        )
                    )
                ).toList()
            )
    }
}
