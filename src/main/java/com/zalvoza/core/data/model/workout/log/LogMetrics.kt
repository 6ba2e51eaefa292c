/*
 * Holds an optional duration, calories and average heart rate for a workout log, keyed for Moshi
 * by the companion constants, and builds a short summary text from the duration and calories.
 */
package com.zalvoza.core.data.model.workout.log

import android.content.Context
import android.os.Parcelable
import com.squareup.moshi.Json
import app.time.DurationFormatter
import kotlinx.parcelize.Parcelize
import app.core.AppPrefs
import kotlin.math.roundToInt

@Parcelize
data class LogMetrics(
    @Json(name = DURATION_PERFORMED)
    var durationPerformedSec: Int? = null,
    @Json(name = CALORIES)
    var calories: Float? = null,
    @Json(name = HEART_RATE_AVERAGE)
    var heartRateAverage: Float? = null
) : Parcelable {

    /**
     * Average heart rate is never shown. For example, 1800 seconds and 312.6 calories give the
     * formatted duration, a middle dot, then "313 kcal". Calories are left out when AppPrefs hides
     * them.
     */
    fun toString(context: Context): String =
        StringBuilder().run {
            // durationPerformed
            durationPerformedSec?.let {
                append(DurationFormatter.format(it))
            }
            // calories
            calories?.let {
                if (!AppPrefs.isCaloriesHidden(context)) {
                    // Adds the separator only when something was already appended, so calories
                    // alone give just "313 kcal".
                    if (isNotBlank() || isNotEmpty()) append("\u00B7 ")
                    append(it.roundToInt())
                    append(" kcal")
                }
            }
            toString()
        }

    companion object {
        const val DURATION_PERFORMED     = "duration_performed"
        const val CALORIES               = "calories"
        const val HEART_RATE_AVERAGE     = "heartrate_average"
    }
}
