/*
 * Upserts batches of workout logs and exposes them as an Int-keyed PagingSource for the Paging
 * library.
 */
package app.chat.dao

import androidx.paging.PagingSource
import com.zalvoza.core.database.model.workout.WorkoutLogEntity

interface ListDao {
    /**
     * Takes a raw list of logs, so the element type is not checked at compile time.
     */
    suspend fun upsertAll(logs: List<*>)

    fun queryFlow(): PagingSource<Int, WorkoutLogEntity>
}
