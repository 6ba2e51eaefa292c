/*
 * Converts wrist location JSON strings with WristLocationType.fromString and writes each
 * constant's text property back for Moshi.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.user.WristLocationType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

class WristLocationAdapter {
    @FromJson fun fromJson(reader: JsonReader): WristLocationType? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL)
                reader.nextNull()
            else
                WristLocationType.fromString(reader.nextString())
        } catch (e: Exception) {
            // An exception from fromString or from a non-string token is logged as a warning and
            // returns null, leaving the location unset.
            AppLogger.warn("Unsupported media type.")
            e.printStackTrace()
            null
        }
    }

    /**
     * A null value writes a JSON null.
     */
    @ToJson fun toJson(writer: JsonWriter, value: WristLocationType?) {
        value?.let {
            writer.value(value.text)
        } ?: writer.nullValue()
    }
}
