/*
 * Turns rep analysis results into the app's RepAnalysis and RepcognitionResponse models from two
 * sources. One is a raw JSON string parsed with org.json, and the other is DTOs from the shared
 * workout data layer copied field by field. The JSON path relies on jsonArrayToList to turn each
 * array into a typed list. The response mapper reuses the DTO mapper for its nested analysis.
 */
package com.zalvoza.core.data.model.workout.content

import com.zalvoza.shared.data.workout.RepAnalysisDto
import com.zalvoza.shared.data.workout.RepAnalysisResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parsing is lenient: missing numeric keys become 0, missing booleans false, and missing arrays or
 * strings null. Only malformed JSON throws.
 */
@Throws(JSONException::class)
fun String.toRepAnalysis(): RepAnalysis {
    // Throws JSONException when the receiver is not a JSON object, such as an empty string or a
    // top-level array.
    val json = JSONObject(this)
    // The opt getters coerce what they can. "length_mean": 1.25 gives 1.25f, a numeric string such
    // as "12.5" is parsed as 12.5, and "rep_potential": 3.7 becomes 3 because optInt truncates. A
    // missing forms_mode gives null, while a number such as 2 comes back as the string "2".
    return RepAnalysis(
        lengths = json.optJSONArray("lengths")?.let { jsonArrayToList(it) },
        lengthMean = json.optDouble("length_mean", 0.0).toFloat(),
        tooFast = json.optJSONArray("too_fast")?.let { jsonArrayToList(it) },
        halfReps = json.optJSONArray("half_reps")?.let { jsonArrayToList(it) },
        forms = json.optJSONArray("forms")?.let { jsonArrayToList(it) },
        formsMode = json.optString("forms_mode", null),
        speedMeans = json.optJSONArray("speed_means")?.let { jsonArrayToList(it) },
        speedMaxes = json.optJSONArray("speed_maxes")?.let { jsonArrayToList(it) },
        speedMax = json.optDouble("speed_max", 0.0).toFloat(),
        speedMean = json.optDouble("speed_mean", 0.0).toFloat(),
        powerMaxes = json.optJSONArray("power_maxes")?.let { jsonArrayToList(it) },
        powerMeans = json.optJSONArray("power_means")?.let { jsonArrayToList(it) },
        powerMax = json.optDouble("power_max", 0.0).toFloat(),
        powerMean = json.optDouble("power_mean", 0.0).toFloat(),
        work = json.optDouble("work", 0.0).toFloat(),
        pace = json.optDouble("pace", 0.0).toFloat(),
        paceIdeal = json.optDouble("pace_ideal", 0.0).toFloat(),
        paceBasedReps = json.optDouble("pace_based_reps", 0.0).toFloat(),
        paceMinimum = json.optDouble("pace_min", 0.0).toFloat(),
        paceTooFast = json.optBoolean("pace_too_fast", false),
        paceLowerBound = json.optDouble("pace_lower_bound", 0.0).toFloat(),
        analyzed = json.optString("analyzed", null),
        completedSet = json.optBoolean("completed_set", false),
        halfSet = json.optBoolean("half_set", false),
        goodRom = json.optBoolean("good_rom", false),
        difficulty = json.optString("difficulty", null),
        repPotential = json.optInt("rep_potential", 0)
    )
}

/**
 * Copies every field one to one, so each RepAnalysis field added must be mapped here and in the
 * JSON parser.
 */
fun RepAnalysisDto.toRepAnalysis(): RepAnalysis {
    // Unlike the JSON parser, this mapper applies no defaults: whatever the DTO holds reaches the
    // model as it is.
    return RepAnalysis(
        lengths = lengths,
        lengthMean = lengthMean,
        tooFast = tooFast,
        halfReps = halfReps,
        forms = forms,
        formsMode = formsMode,
        speedMeans = speedMeans,
        speedMaxes = speedMaxes,
        speedMax = speedMax,
        speedMean = speedMean,
        powerMaxes = powerMaxes,
        powerMeans = powerMeans,
        powerMax = powerMax,
        powerMean = powerMean,
        work = work,
        pace = pace,
        paceIdeal = paceIdeal,
        paceBasedReps = paceBasedReps,
        paceMinimum = paceMinimum,
        paceTooFast = paceTooFast,
        paceLowerBound = paceLowerBound,
        analyzed = analyzed,
        completedSet = completedSet,
        halfSet = halfSet,
        goodRom = goodRom,
        difficulty = difficulty,
        repPotential = repPotential
    )
}

// Keeps only the elements that are of type T
private inline fun <reified T> jsonArrayToList(jsonArray: JSONArray?): List<T>? {
    // A null array gives null rather than an empty list, so callers can tell a missing key from an
    // empty one.
    jsonArray ?: return null

    // Builds a fresh mutable list by walking indexes 0 to length() - 1 and adding each element
    // that is already a T. For example, [1.5, "x", 2.25] read as Double keeps [1.5, 2.25].
    return mutableListOf<T>().apply {
        for (i in 0 until jsonArray.length()) {
            // Elements of another type are dropped without error, so the result can be shorter
            // than the array. With T as Double, an integer element such as 3 is an Int and is
            // skipped.
            jsonArray.opt(i).let { if (it is T) add(it) }
        }
    }
}

/**
 * repAnalysis stays null whenever the response carries no repAnalysisDto.
 */
fun RepAnalysisResponse.toRepcognitionResponse(): RepcognitionResponse {
    // The DTO's setLogId fills the model's setId, the one field whose name changes. Every other
    // field copies under the same name.
    return RepcognitionResponse(
        status = status,
        inSet = inSet,
        setAnalyzed = setAnalyzed,
        runtime = runtime,
        timestampSec = timestampSec,
        potentialSet = potentialSet,
        setId = setLogId,
        repsLive = repsLive,
        repAnalysis = repAnalysisDto?.toRepAnalysis(),
        feedbackLive = feedbackLive
    )
}
