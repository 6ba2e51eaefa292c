/*
 * Holds a goal's new name for a request. It can be serialized through Moshi or, via asJson, as an
 * org.json object with the same custom_name key.
 */
package com.zalvoza.core.data.model.goals

import com.squareup.moshi.Json
import org.json.JSONObject

/**
 * Renames a goal with the name the user typed.
 */
data class UpdateGoalCustomNameRequest(
    @Json(name = "custom_name")
    var customName: String
) {
    fun asJson(): JSONObject = JSONObject().put("custom_name", customName)
}
