/*
 * Reads HabitType by upper-casing the JSON string and matching it to a constant name, and writes
 * the constant's text; JSON null maps to null.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.habits.HabitType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import logging.AppLogger

class HabitTypeAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): HabitType? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }

            val type =
                reader.nextString().uppercase(Locale.ROOT)
            HabitType.valueOf(type)
        } catch (exc: Exception) {
            AppLogger.info("Unseen type: ${exc.message}")
            // Any read failure, such as a name with no matching constant, is logged at info level
            // and becomes UNKNOWN instead of an exception.
            return HabitType.UNKNOWN
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: HabitType?) {
        value?.let {
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
