package app.dates

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The days of a calendar week.
 */
class WeekCalculator {
    companion object {
        /** The seven days, Monday to Sunday, of the ISO week that holds date. */
        fun weekOf(date: LocalDate): List<LocalDate> {
            val monday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            return (0L until 7L).map { monday.plusDays(it) }
        }
    }
}
