/*
 * Turns second counts into clock-style text and wraps the system clock and time zone for "now",
 * the current UTC offset, day bounds and the ISO week number. Every function is stateless and
 * reads the system default zone or clock on each call, so results follow any change of device
 * zone. The @JvmField aliases let Java callers reach the singleton itself, the nested
 * WeekCalculator and the app.dates WeekCalculator companion through static fields.
 */
package app.time

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.IsoFields

/**
 * Durations as text, and the clock the app reads "now" from. format gives minutes and seconds,
 * "45:00" for 2700 s, with hours in front once there are any ("1:05:09").
 */
object DurationFormatter {

    /** The same formatter, for callers that reach it as DurationFormatter.calculator. */
    @JvmField
    val calculator: DurationFormatter = this

    /** The clock, for callers that reach it as DurationFormatter.clock. */
    @JvmField
    val clock: WeekCalculator = WeekCalculator

    /** The week of a date, for callers that reach it as DurationFormatter.weekCalculator. */
    @JvmField
    val weekCalculator: app.dates.WeekCalculator.Companion = app.dates.WeekCalculator

    /**
     * Integer division splits the count. For example, 3725 s gives hours 1, minutes 2 and secs 5,
     * printed as "1:02:05", and 125 s gives "2:05" with the minutes unpadded. Negative input is
     * not clamped, so each part comes out negative.
     */
    fun format(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, secs) else "%d:%02d".format(minutes, secs)
    }

    /**
     * toInt keeps only the low 32 bits, so counts beyond the Int range wrap before formatting.
     */
    fun format(seconds: Long): String = format(seconds.toInt())

    fun now(): Instant = Instant.now()

    fun currentTimestamp(): Instant = Instant.now()

    /** The system time zone's current offset from UTC, in seconds. */
    fun currentOffset(): Int = ZoneId.systemDefault().rules.getOffset(Instant.now()).totalSeconds

    /** Reads an ISO-8601 instant ("2024-05-01T10:15:30Z"); anything else gives null. */
    fun parse(text: String): Instant? = try {
        Instant.parse(text)
    } catch (e: Exception) {
        // Any failure, DateTimeParseException included, becomes null, so callers must handle a
        // missing instant.
        null
    }

    /** Day and week bounds in the system time zone. */
    object WeekCalculator {
        /**
         * Identical to the outer now(); it reads the system clock on every call.
         */
        fun now(): Instant = Instant.now()

        /** The first instant of date. */
        fun startOf(date: LocalDate): Instant = date.atStartOfDay(ZoneId.systemDefault()).toInstant()

        /** The first instant of the day after date, where the day of date ends. */
        fun endOf(date: LocalDate): Instant = date.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant()

        /** The ISO week of the year of today. */
        fun weekNumber(): Int = LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
    }
}
