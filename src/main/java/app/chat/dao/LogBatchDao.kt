/*
 * Inserts exercise infos in bulk and deletes them by a list of strings, returning a list of
 * exercise infos.
 */
package app.chat.dao

import com.zalvoza.core.database.model.workout.ui.ExerciseInfoEntity

/**
 * Batch operations on lists of exercise infos.
 */
interface LogBatchDao {
    suspend fun insertAll(logs: List<ExerciseInfoEntity>)
    suspend fun deleteAll(logs: List<String>): List<ExerciseInfoEntity>
}
