package com.zalvoza.core.data.model.goals

import com.squareup.moshi.Json

/**
 * How a progress metric is logged: a number, an emoji survey answer or a photo. UNKNOWN stands
 * for a type this app does not know.
 */
enum class ProgressMetricType {
    @Json(name = "numeric")
    NUMERIC,

    @Json(name = "survey_emoji")
    SURVEY_EMOJI,

    @Json(name = "image")
    IMAGE,

    @Json(name = "unknown")
    UNKNOWN
}
