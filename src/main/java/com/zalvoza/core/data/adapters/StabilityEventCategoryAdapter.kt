/*
 * Converts stability event category JSON strings with StabilityEventCategory.fromString and writes
 * each constant's text back for Moshi.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.workout.log.StabilityEventCategory
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

class StabilityEventCategoryAdapter {
    @FromJson fun fromJson(reader: JsonReader): StabilityEventCategory? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL)
                reader.nextNull()
            else
                StabilityEventCategory.fromString(reader.nextString())
        } catch (e: Exception) {
            AppLogger.warn("Unsupported audio prompt type.")
            e.printStackTrace()
            StabilityEventCategory.UNKNOWN
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: StabilityEventCategory?) {
        // A null value writes a JSON null.
        value?.let { writer.value(it.text) } ?: writer.nullValue()
    }
}
