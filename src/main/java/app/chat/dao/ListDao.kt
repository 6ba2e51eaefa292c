package app.chat.dao

import androidx.paging.PagingSource
import com.zalvoza.core.database.model.workout.WorkoutLogEntity

interface ListDao {
    /**
     * Takes a raw list of ids, so the element type is not checked at compile time.
     */
    suspend fun deleteByIds(ids: List<*>)

    fun queryFlow(): PagingSource<Int, WorkoutLogEntity>
}
