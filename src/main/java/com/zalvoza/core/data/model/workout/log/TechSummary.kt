/*
 * Carries device and app context for a workout log, mapped to snake_case JSON keys by Moshi and
 * passable between Android components as a Parcelable.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Only timezoneOffsetSeconds has no default, so every construction must pass it.
 */
@Parcelize
data class TechSummary(
    @Json(name = "app_version")
    var appVersion: String? = "",
    @Json(name = "device_platform")
    var devicePlatform: String = "android",
    @Json(name = "watch_used")
    var watchUsed: Boolean = false,
    @Json(name = "watch_battery")
    var watchBattery: Float? = null,
    @Json(name = "timezone_offset_seconds")
    var timezoneOffsetSeconds: Int,
    @Json(name = "events")
    var events: List<StabilityEvent> = listOf(),
    @Json(name = "audio_prompt_summary")
    var audioPromptSummary: AudioPromptSummary? = null
) : Parcelable
