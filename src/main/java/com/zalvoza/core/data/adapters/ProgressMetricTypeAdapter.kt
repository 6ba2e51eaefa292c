/*
 * Maps metric name JSON strings to ProgressMetricType constants through an upper-cased valueOf
 * lookup, and writes each constant's text back.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.goals.ProgressMetricType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

/**
 * Converts a metric name string to the enum and vice-versa.
 */
class ProgressMetricTypeAdapter {
    @FromJson fun fromJson(reader: JsonReader): ProgressMetricType? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL)
                reader.nextNull()
            else
                ProgressMetricType.valueOf(reader.nextString().uppercase())
        } catch (e: Exception) {
            AppLogger.error("Error reading metric type.")
            e.printStackTrace()
            // A JSON null still gives null. Only a failed read, such as a name with no matching
            // constant, falls back to UNKNOWN, which keeps the field non-null.
            ProgressMetricType.UNKNOWN
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: ProgressMetricType?) {
        value?.let {
            writer.value(value.text)
        } ?: writer.nullValue()
    }
}
