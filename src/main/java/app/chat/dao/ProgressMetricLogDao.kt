/*
 * Pages through one metric's logs with an Int-keyed PagingSource, and changes those rows through a
 * bulk insert or a delete by id.
 */
package app.chat.dao

import androidx.paging.PagingSource
import com.zalvoza.core.database.model.goals.ProgressMetricLogEntity

interface ProgressMetricLogDao {
    /**
     * Returns a paging source over one metric's logs, newest date first.
     */
    fun getLogsByMetricId(progressMetricId: String): PagingSource<Int, ProgressMetricLogEntity>

    /**
     * Inserts or replaces all logs in one transaction.
     */
    suspend fun insertAll(logs: List<ProgressMetricLogEntity>)

    /**
     * Deletes the log with this id. A missing id is a no-op.
     */
    suspend fun deleteById(id: String)
}
