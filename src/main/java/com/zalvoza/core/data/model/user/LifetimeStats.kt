/*
 * Holds a user's lifetime activity totals, which Moshi decodes from snake_case JSON keys and which
 * Android passes between components as a Parcelable. Every field is nullable and defaults to null,
 * so a missing key leaves null.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.time.Instant

/*
{
  "streak": 1,
  "streak_max": 1,
  "streak_max_date": "2021-10-07T01:12:54.775143Z",
  "n_workouts": 2,
  "n_step_days_completed": 4,
  "hours_exercised": 0.48055556,
  "streak_freezes": 2,
  "streak_latest_popup_date": "2021-10-07T01:12:54.775143Z"
}
 */
@Parcelize
data class LifetimeStats(
    @Json(name = "streak") val streak: Int? = null,
    @Json(name = "streak_max") val streakMax: Int? = null,
    @Json(name = "streak_max_date") val streakMaxDate: Instant? = null,
    @Json(name = "n_workouts") val workoutsCompleted: Int? = null,
    @Json(name = "n_step_days_completed") val stepGoalsCompleted: Int? = null,
    @Json(name = "hours_exercised") val hoursExercised: Float? = null,
    @Json(name = "streak_freezes") val streakFreezeNum: Int? = null,
    @Json(name = "streak_latest_popup_date") val streakLatestPopupDate: Instant? = null,
) : Parcelable {
    /**
     * True only when exactly one count is 1 and the other is null or 0. For example, 1 step day
     * and null workouts gives true, while 1 and 1 gives false.
     */
    fun showStreaksOnboarding(): Boolean =
        (stepGoalsCompleted?.equals(1) == true && (workoutsCompleted == null || workoutsCompleted == 0))
            || (workoutsCompleted?.equals(1) == true && (stepGoalsCompleted == null || stepGoalsCompleted == 0))
}
