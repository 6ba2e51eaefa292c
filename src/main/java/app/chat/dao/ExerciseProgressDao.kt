/*
 * Inserts one exercise progress record, returning a Long, and reads back at most one record for an
 * exerciseMasterId.
 */
package app.chat.dao

import com.zalvoza.core.database.model.progress.ExerciseProgressEntity

/**
 * Stores and looks up exercise progress by exerciseMasterId.
 */
interface ExerciseProgressDao {
    suspend fun insertProgress(progress: ExerciseProgressEntity): Long
    suspend fun getProgress(exerciseMasterId: String): ExerciseProgressEntity?
}
