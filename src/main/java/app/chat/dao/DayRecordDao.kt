/*
 * Inserts progress metric entities as day records and deletes them, either all at once or by date
 * string, with each delete returning a list of entities.
 */
package app.chat.dao

import com.zalvoza.core.database.model.goals.ProgressMetricEntity

/**
 * DAO for day records (the progress metrics table).
 */
interface DayRecordDao {
    suspend fun insertDays(days: List<ProgressMetricEntity>)
    suspend fun deleteAllDays(): List<ProgressMetricEntity>

    /**
     * Removes the records whose date strings appear in the given list.
     */
    suspend fun deleteDays(dates: List<String>): List<ProgressMetricEntity>
}
