/*
 * Upserts habit days in bulk and reads them back by LocalDate: a single day once, a single day as
 * a Flow of possibly null values, or every day in a range as a list.
 */
package app.chat.dao

import com.zalvoza.core.database.model.habits.HabitDayEntity
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/**
 * Room DAO for HabitDays rows keyed by date.
 */
interface HabitDayDao {
    suspend fun upsertDays(days: List<HabitDayEntity>)
    fun observeDay(date: LocalDate): Flow<HabitDayEntity?>

    /**
     * Both bounds are inclusive, and dates are compared as the strings the date codec writes.
     */
    suspend fun getDaysBetween(startDate: LocalDate, endDate: LocalDate): List<HabitDayEntity>
    suspend fun getDay(date: LocalDate): HabitDayEntity?
}
