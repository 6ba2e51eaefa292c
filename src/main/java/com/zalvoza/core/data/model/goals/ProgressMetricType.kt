/*
 * Moshi maps each wire string to a constant by its @Json name, and text holds that same string for
 * use outside JSON parsing.
 */
package com.zalvoza.core.data.model.goals

import com.squareup.moshi.Json

/**
 * How a progress metric is logged: a number, an emoji survey answer or a photo. UNKNOWN stands
 * for a type this app does not know.
 */
enum class ProgressMetricType(val text: String) {
    @Json(name = "numeric")
    NUMERIC("numeric"),

    @Json(name = "survey_emoji")
    SURVEY_EMOJI("survey_emoji"),

    @Json(name = "image")
    IMAGE("image"),

    @Json(name = "unknown")
    UNKNOWN("unknown")
}
