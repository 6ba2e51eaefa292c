/*
 * Carries one JSON reply mapped by Moshi: set state flags, a set id, a live rep count, an optional
 * rep analysis and live feedback strings, with the timestamp read from the short key t.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON leaves its field
 * null.
 */
@Parcelize
data class RepcognitionResponse(
    @Json(name = "status") var status: String? = null,
    @Json(name = "in_set") var inSet: Boolean? = null,
    @Json(name = "set_analyzed") var setAnalyzed: Boolean? = null,
    @Json(name = "runtime") var runtime: Float? = null,
    @Json(name = "t") var timestampSec: Double? = null,
    @Json(name = "potential_set") var potentialSet: Boolean? = null,
    @Json(name = "set_id") var setId: String? = null,
    @Json(name = "reps_live") var repsLive: Int? = null,
    @Json(name = "rep_analysis") var repAnalysis: RepAnalysis? = null,
    @Json(name = "feedback_live") var feedbackLive: List<String>? = null
) : Parcelable
