/*
 * Defines the rows of a workouts list, each exposing a string id: plan entries, dividers, two
 * kinds of log row that both take the log's id, and titled headers.
 */
package com.zalvoza.lorlera.ui.workouts

import com.zalvoza.core.data.model.workout.log.WorkoutLog
import com.zalvoza.core.data.model.workout.plan.WorkoutInfo

sealed class WorkoutListItem {
    abstract val id: String

    /**
     * A null workoutId gives an empty id; viewType travels with the plan unchanged.
     */
    data class WorkoutItem(val workoutInfo: WorkoutInfo, val viewType: Int) : WorkoutListItem() {
        override val id = workoutInfo.workoutId ?: ""
    }

    data class DividerItem(val itemId: String) : WorkoutListItem() {
        override val id = itemId
    }

    data class WorkoutLogItem(val workoutLog: WorkoutLog) : WorkoutListItem() {
        override val id = workoutLog.logId
    }

    data class ExternalWorkoutLogItem(val workoutLog: WorkoutLog) : WorkoutListItem() {
        override val id = workoutLog.logId
    }

    /**
     * Only the title feeds the id, so the subtitle plays no part in identity.
     */
    data class HeaderItem(val title: String, val subtitle: String? = null) : WorkoutListItem() {
        override val id = title
    }
}
