/*
 * Inserts workout entities and looks one up either by its workoutId or by the id of a log.
 */
package app.chat.dao

import com.zalvoza.core.database.model.workout.WorkoutEntity

interface WorkoutDao {
    /**
     * A second insert with the same workoutId replaces the stored row.
     */
    suspend fun insert(workoutEntity: WorkoutEntity): Long

    /**
     * The result is null when no row matches.
     */
    suspend fun getWorkoutById(workoutId: String): WorkoutEntity?

    suspend fun getWorkoutByLogId(logId: String): WorkoutEntity?
}
