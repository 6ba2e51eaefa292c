/*
 * Stores a RepAnalysis as a single JSON string value. Reading takes the string token and converts
 * it with toRepAnalysis, and writing emits the result of toJsonString as a string.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.workout.content.RepAnalysis
import com.zalvoza.core.data.model.workout.content.toRepAnalysis
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.json.JSONException

class RepAnalysisAdapter {
    @FromJson fun fromJson(reader: JsonReader): RepAnalysis? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL)
                reader.nextNull()
            else
                reader.nextString().toRepAnalysis()
        } catch (e: Exception) {
            // Any failure while reading, including a non-string token or a failed conversion, is
            // only printed, not sent to AppLogger, and returns null.
            e.printStackTrace()
            null
        }
    }

    /**
     * Declares JSONException to callers; nothing here catches an exception raised by toJsonString.
     */
    @Throws(JSONException::class)
    @ToJson fun toJson(writer: JsonWriter, value: RepAnalysis?) {
        value?.let {
            writer.value(value.toJsonString())
        } ?: run {
            writer.nullValue()
        }
    }
}
