/*
 * Turns chart X values back into date strings through DateFormatter.formatDate. Between 2^30 and
 * 2^31 seconds a Float steps by 128 seconds, so the day shown is exact unless a value lies within
 * that step of midnight.
 */
package app.chat.media

import app.time.DateFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.Instant
import java.time.ZoneId

/**
 * X values are epoch seconds, shown as dates: the float is truncated to whole seconds and shown as
 * a date in the device time zone, as the line charts' own axis formatter does.
 */
class XAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        DateFormatter.formatDate(Instant.ofEpochSecond(value.toLong()).atZone(ZoneId.systemDefault()).toLocalDate())
}
