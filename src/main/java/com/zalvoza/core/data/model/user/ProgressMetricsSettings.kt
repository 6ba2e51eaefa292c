/*
 * Holds the progress-notification switch and measurement time and day read from JSON, all mutable
 * and nullable.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Defaults: notifications not disabled, measurementDay 1, measurementTime null.
 */
@Parcelize
data class ProgressMetricsSettings(
    @Json(name = "progress_notifications_disabled") var notificationsDisabled: Boolean? = false,
    @Json(name = "measurement_time") var measurementTime: String? = null,
    @Json(name = "measurement_day") var measurementDay: Int? = 1
) : Parcelable
