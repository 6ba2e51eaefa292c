package app.chat.media

import app.time.DateFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import java.time.Instant
import java.time.ZoneId

/** Labels a chart's x axis, whose values are epoch seconds, with the date in the device time zone. */
class XAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // The float is truncated to whole seconds and shown as a date in the device time
        // zone.
        val localDate = Instant.ofEpochSecond(value.toLong()).atZone(ZoneId.systemDefault()).toLocalDate()
        return DateFormatter.formatDate(localDate)
    }
}
