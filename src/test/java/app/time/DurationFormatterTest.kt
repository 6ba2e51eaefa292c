/*
 * Checks DurationFormatter: a duration in seconds is formatted as minutes and seconds below an
 * hour and with hours from an hour up, ISO instants parse, other text gives null, and
 * WeekCalculator's day bounds are 24 hours apart.
 */
package app.time

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class DurationFormatterTest {
    @Test
    fun formatsMinutesAndSecondsThenHours() {
        assertEquals("45:00", DurationFormatter.format(2700))
        assertEquals("0:59", DurationFormatter.format(59))
        // 3909 s is 1 h, 5 min and 9 s, and the minutes and seconds are padded to two digits.
        assertEquals("1:05:09", DurationFormatter.format(3909L))
    }

    @Test
    fun parseReadsIsoAndRejectsOtherText() {
        assertEquals(Instant.parse("2024-05-01T10:15:30Z"), DurationFormatter.parse("2024-05-01T10:15:30Z"))
        assertNull(DurationFormatter.parse("yesterday"))
    }

    @Test
    fun dayBoundsSpanOneDay() {
        val date = LocalDate.of(2024, 5, 1)
        val start = DurationFormatter.WeekCalculator.startOf(date)
        val end = DurationFormatter.WeekCalculator.endOf(date)
        assertEquals(24, ChronoUnit.HOURS.between(start, end))
    }
}
