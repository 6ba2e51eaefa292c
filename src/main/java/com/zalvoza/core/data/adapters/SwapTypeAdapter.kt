/*
 * Maps swap type JSON strings to SwapType constants through an upper-cased valueOf lookup, and
 * writes the text property back. Letter case of the input therefore does not matter.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.workout.content.SwapType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

/**
 * Converts a swap type string to the enum and vice-versa.
 */
class SwapTypeAdapter {
    @FromJson fun fromJson(reader: JsonReader): SwapType? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL)
                reader.nextNull()
            else
                SwapType.valueOf(reader.nextString().uppercase())
        } catch (e: Exception) {
            // An unknown name or a non-string token is logged and read as null instead of aborting
            // the enclosing parse.
            AppLogger.error("Error reading button action type.")
            e.printStackTrace()
            null
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: SwapType?) {
        // A null value writes a JSON null.
        value?.let { writer.value(value.text) } ?: writer.nullValue()
    }
}
