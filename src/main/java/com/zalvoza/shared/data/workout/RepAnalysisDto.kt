/*
 * Holds per-rep lists and per-set results of a rep analysis, every value nullable and null by
 * default, and writes them as a snake_case JSON object string through org.json. The kotlinx
 * @Serializable form keeps the camelCase property names, so the two outputs use different keys.
 */
package com.zalvoza.shared.data.workout

import kotlinx.serialization.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * All properties are var, so a caller can fill an empty instance field by field before
 * serializing.
 */
@Serializable
data class RepAnalysisDto(
    var lengths: List<Float>? = null,
    var lengthMean: Float? = null,
    var tooFast: List<Boolean>? = null,
    var halfReps: List<Boolean>? = null,
    var forms: List<String>? = null,
    var formsMode: String? = null,
    var speedMeans: List<Float>? = null,
    var speedMaxes: List<Float>? = null,
    var speedMax: Float? = null,
    var speedMean: Float? = null,
    var powerMaxes: List<Float>? = null,
    var powerMeans: List<Float>? = null,
    var powerMax: Float? = null,
    var powerMean: Float? = null,
    var work: Float? = null,
    var pace: Float? = null,
    var paceIdeal: Float? = null,
    var paceBasedReps: Float? = null,
    var paceMinimum: Float? = null,
    var paceTooFast: Boolean? = null,
    var paceLowerBound: Float? = null,
    var analyzed: String? = null,
    var completedSet: Boolean? = null,
    var halfSet: Boolean? = null,
    var goodRom: Boolean? = null,
    var difficulty: String? = null,
    var repPotential: Int? = null
) {
    /**
     * JSONObject.put throws JSONException when a scalar Float is NaN or infinite, so callers must
     * handle that case.
     */
    @Throws(JSONException::class)
    fun toJsonString(): String {
        // Passing null to put removes the key, so unset fields are left out rather than written as
        // JSON null; a list is wrapped in a JSONArray only when present.
        val json = JSONObject().apply {
            put("lengths", lengths?.let { JSONArray(it) })
            put("length_mean", lengthMean)
            put("too_fast", tooFast?.let { JSONArray(it) })
            put("half_reps", halfReps?.let { JSONArray(it) })
            put("forms", forms?.let { JSONArray(it) })
            put("forms_mode", formsMode)
            put("speed_means", speedMeans?.let { JSONArray(it) })
            put("speed_maxes", speedMaxes?.let { JSONArray(it) })
            put("speed_max", speedMax)
            put("speed_mean", speedMean)
            put("power_maxes", powerMaxes?.let { JSONArray(it) })
            put("power_means", powerMeans?.let { JSONArray(it) })
            put("power_max", powerMax)
            put("power_mean", powerMean)
            put("work", work)
            put("pace", pace)
            put("pace_ideal", paceIdeal)
            put("pace_based_reps", paceBasedReps)
            // This key is shortened to pace_min and does not mirror the property name.
            put("pace_min", paceMinimum)
            put("pace_too_fast", paceTooFast)
            put("pace_lower_bound", paceLowerBound)
            put("analyzed", analyzed)
            put("completed_set", completedSet)
            put("half_set", halfSet)
            put("good_rom", goodRom)
            put("difficulty", difficulty)
            put("rep_potential", repPotential)
        }
        // Produces compact output with no indentation.
        return json.toString()
    }
}
