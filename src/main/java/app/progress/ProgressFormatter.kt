/*
 * Formats progress-metric logs for views: weights with the metric ratio, ratings as emoji, and
 * dates and units. The list setters read the last log as the latest one and leave the view
 * unchanged on a null or empty list. Because of this, setLatestDate, setLatestRating and
 * setLatestMeasurement agree on which log they show.
 */
package app.progress

import android.widget.TextView
import androidx.emoji2.widget.EmojiTextView
import app.time.DateFormatter
import app.ui.dialog.BarChartKt
import com.github.mikephil.charting.charts.BarChart
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressMetricLog
import com.zalvoza.shared.data.workout.WeightSystem
import java.text.DecimalFormat
import java.time.Instant

fun Float.formatWeight(ratio: Float?, weightSystem: WeightSystem?): String {
    // A missing ratio counts as 1, so the metric value passes through unchanged.
    val floatValue = ratio ?: 1.0f
    // The ratio is applied only for METRIC; other systems show the stored measurement as is.
    val measurement = if (weightSystem == WeightSystem.METRIC) this * floatValue else this
    // At most one decimal place, with no trailing zero: 72.25 with ratio 2 under METRIC gives
    // 144.5, and 3.0 gives 3.
    return DecimalFormat("#.#").format(measurement)
}

// Maps a rating from 1 to 5 to an emoji; any other value gives an empty string.
fun Float?.ratingEmoji(): String =
    // The cast truncates toward zero, so 4.9 maps like 4, and 0.5 maps to no emoji.
    when (this?.toInt()) {
        // Character.toChars gives the UTF-16 chars of each code point, so a code point outside the
        // basic plane becomes a two-char string.
        1 -> String(Character.toChars(128542))
        2 -> String(Character.toChars(128533))
        3 -> String(Character.toChars(128528))
        4 -> String(Character.toChars(128578))
        5 -> String(Character.toChars(128513))
        else -> ""
    }

/**
 * The extension above compiles to a static ratingEmoji(Float) on the file class, the same JVM
 * signature as this function, so Java callers reach this one as ratingEmojiOf.
 */
@JvmName("ratingEmojiOf")
fun ratingEmoji(rating: Float?): String = rating.ratingEmoji()

/**
 * Returns null when no metric is given, whatever the weight system.
 */
fun ProgressMetric?.unitFor(weightSystem: WeightSystem): String? =
    if (weightSystem == WeightSystem.METRIC) this?.unitMetric else this?.unitImperial

/**
 * A null instant clears the text instead of leaving the old date.
 */
fun TextView.setDate(instant: Instant?) {
    text = instant?.let { DateFormatter.formatDate(it) }
}

fun TextView.setLatestDate(list: List<ProgressMetricLog>?) {
    // The last log in the list is treated as the latest; an empty or null list leaves the
    // view unchanged.
    list?.lastOrNull()?.let { text = DateFormatter.formatDate(it.date) }
}

fun EmojiTextView.setLatestRating(list: List<ProgressMetricLog>?) {
    // A log without a measurement gives an empty string, since ratingEmoji maps null to no emoji.
    list?.lastOrNull()?.let { text = it.measurement.ratingEmoji() }
}

fun TextView.setMetricUnit(progressMetric: ProgressMetric?, weightSystem: WeightSystem) {
    // A null metric leaves the current unit text in place.
    if (progressMetric != null) text = progressMetric.unitFor(weightSystem)
}

fun TextView.setLatestMeasurement(list: List<ProgressMetricLog>?, weightSystem: WeightSystem?, progressMetric: ProgressMetric?) {
    val progressMetricLog = list?.lastOrNull() ?: return
    // With no measurement on the latest log, a fixed string resource is shown in its
    // place.
    val measurement = progressMetricLog.measurement
    // A null weight system is not METRIC, so the ratio is skipped and the stored measurement is
    // shown.
    text = measurement?.formatWeight(progressMetric?.ratioMetric, weightSystem)
        ?: context?.getString(2132018102)
}

/**
 * A null list leaves the chart untouched; the chart's own context is passed to the populator.
 */
fun BarChart.setChartData(list: List<ProgressMetricLog>?) {
    if (list != null) BarChartKt.populateBarChart(this, context, list)
}
