/*
 * Holds one graph entity per progress metric. The read is the only blocking member, so the caller
 * decides which thread it runs on, while the upsert suspends.
 */
package app.chat.dao

import com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity

interface ProgressMetricLogGraphDao {
    /**
     * Reads synchronously on the calling thread and returns null when no row exists.
     */
    fun getByMetricId(progressMetricId: String): ProgressMetricLogGraphsEntity?

    /**
     * Inserts the entity, or replaces the existing one, keyed by progressMetricId.
     */
    suspend fun upsert(entity: ProgressMetricLogGraphsEntity)
}
