/*
 * Maps any date to the seven dates of its Sunday-started week.
 */
package app.dates

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The week that holds a date: seven days from Sunday to Saturday, the first day the app's
 * calendars use.
 */
class WeekCalculator {
    companion object {
        fun weekOf(date: LocalDate): List<LocalDate> {
            // previousOrSame keeps a Sunday as it is and moves any other day back; a Wednesday
            // goes back three days, and the list runs from that Sunday to the Saturday six days
            // later.
            val start = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
            return (0L until 7L).map { start.plusDays(it) }
        }

        /** weekOf under the name the streak check uses. */
        fun daysOfWeek(date: LocalDate): List<LocalDate> = weekOf(date)
    }
}
