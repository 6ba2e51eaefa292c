/*
 * Maps weight system JSON strings to WeightSystem constants through an upper-cased valueOf lookup,
 * and writes each constant's text back. Reading is case-insensitive.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.shared.data.workout.WeightSystem
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

/**
 * Converts a weight system string to the enum and vice-versa.
 */
class WeightSystemAdapter {
    @FromJson fun fromJson(reader: JsonReader): WeightSystem? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL)
                reader.nextNull()
            else
                WeightSystem.valueOf(reader.nextString().uppercase())
        } catch (e: Exception) {
            // Any exception, such as valueOf rejecting an unknown name, is logged and produces
            // null, so a missing weight system never fails the whole parse.
            AppLogger.error("Error reading weight system.")
            e.printStackTrace()
            null
        }
    }

    @ToJson fun toJson(writer: JsonWriter, value: WeightSystem?) {
        value?.let {
            writer.value(value.text)
        } ?: writer.nullValue()
    }
}
