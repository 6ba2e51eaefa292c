package app.dates

import java.time.LocalDate

/**
 * The app's weeks run Sunday to Saturday, as its calendars draw them.
 */
class WeekCalculator {
    companion object {
        /** The seven dates, Sunday first, of the week that holds [date]. */
        fun weekOf(date: LocalDate): List<LocalDate> {
            val sunday = date.minusDays((date.dayOfWeek.value % 7).toLong())
            return (0L..6L).map { sunday.plusDays(it) }
        }
    }
}
