/*
 * Each case takes its id from its own data, and the list diffing treats rows with equal ids as the
 * same row.
 */
package items

import com.zalvoza.core.data.model.workout.log.WorkoutLog
import com.zalvoza.core.data.model.workout.plan.WorkoutInfo

/**
 * The rows of the workout lists (the plan, shared workouts and the workout history); id tells
 * rows apart for the list diffing.
 */
sealed class DataItem {
    abstract val id: String

    data class HeaderItem(val title: String, val subtitle: String? = null) : DataItem() {
        /**
         * Headers are told apart by title alone, so two headers with one title share an id.
         */
        override val id: String = title
    }

    /** viewType picks the row layout of the plan list (1 today/upcoming, 2 shared, 3 extras). */
    data class WorkoutItem(val workoutInfo: WorkoutInfo, val viewType: Int = 1) : DataItem() {
        /**
         * Falls back to the habit task id, and to an empty id when both are null.
         */
        override val id: String = workoutInfo.workoutId ?: workoutInfo.habitTaskId ?: ""
    }

    /**
     * The caller picks the id, so each divider in a list needs its own.
     */
    data class DividerItem(override val id: String) : DataItem()

    data class WorkoutLogItem(val workoutLog: WorkoutLog) : DataItem() {
        override val id: String = workoutLog.logId
    }

    data class ExternalWorkoutLogItem(val workoutLog: WorkoutLog) : DataItem() {
        override val id: String = workoutLog.logId
    }
}
