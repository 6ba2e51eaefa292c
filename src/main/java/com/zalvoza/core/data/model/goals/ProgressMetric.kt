/*
 * Describes a progress metric read from JSON by Moshi and passed through parcels, and formats a
 * measurement for display. Metric output multiplies by ratioMetric and uses unitMetric; any other
 * system keeps the raw value with unitImperial.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcelable
import com.zalvoza.shared.data.workout.WeightSystem
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat

@Parcelize
data class ProgressMetric(
    @Json(name = "id")
    var id: String,
    @Json(name = "name")
    var name: String,
    @Json(name = "type")
    var type: ProgressMetricType,
    @Json(name = "health_connect_metric_id")
    var healthConnectMetricId: String?,
    @Json(name = "hint_text")
    var hintText: String?,
    @Json(name = "hint_video_url")
    var hintVideoUrl: String?,
    @Json(name = "unit_metric")
    var unitMetric: String?,
    @Json(name = "unit_imperial")
    var unitImperial: String?,
    @Json(name = "ratio_metric")
    var ratioMetric: Float?,
    @Json(name = "measurement_minimum")
    var measurementMinimum: Float?,
    @Json(name = "measurement_maximum")
    var measurementMaximum: Float?
) : Parcelable {

    /**
     * Returns an empty string for a null measurement; otherwise returns the number, a space, then
     * the unit.
     */
    fun asString(measurement: Float?, weightSystem: WeightSystem?): String {
        if (measurement == null) return ""

        // The pattern keeps at most one decimal and drops a trailing zero, so 7.0 prints as "7".
        val numberFormat = DecimalFormat("#.#")
        // A null weightSystem falls to the imperial branch, unscaled.
        val finalWeight = if (weightSystem == WeightSystem.METRIC) {
            // With ratioMetric 2.5 and measurement 3, this gives 7.5; a missing ratio leaves the
            // value as is.
            measurement * (ratioMetric?.toFloat() ?: 1f)
        } else {
            measurement
        }
        val formattedWeight = numberFormat.format(finalWeight)
        val suffix = if (weightSystem == WeightSystem.METRIC) unitMetric else unitImperial
        return "$formattedWeight $suffix"
    }
}
