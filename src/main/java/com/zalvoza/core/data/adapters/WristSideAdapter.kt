/*
 * Converts wrist side JSON strings with WristSideType.fromString and writes each constant's text
 * property back for Moshi.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.user.WristSideType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

class WristSideAdapter {
    @FromJson fun fromJson(reader: JsonReader): WristSideType? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL)
                reader.nextNull()
            else
                WristSideType.fromString(reader.nextString())
        } catch (e: Exception) {
            // An exception from fromString or from reading a non-string token is logged as a
            // warning and returns null instead of failing the parse.
            AppLogger.warn("Unsupported media type.")
            e.printStackTrace()
            null
        }
    }

    /**
     * A null value writes a JSON null.
     */
    @ToJson fun toJson(writer: JsonWriter, value: WristSideType?) {
        value?.let {
            writer.value(value.text)
        } ?: writer.nullValue()
    }
}
