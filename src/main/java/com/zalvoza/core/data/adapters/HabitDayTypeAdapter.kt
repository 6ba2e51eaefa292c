/*
 * Moshi adapter for HabitDayType: a JSON string is upper-cased and matched to a constant name, the
 * constant's text is written out, and null stays null.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.habits.HabitDayType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import logging.AppLogger

class HabitDayTypeAdapter  {
    @FromJson
    fun fromJson(reader: JsonReader): HabitDayType? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            val type = reader.nextString().uppercase(Locale.ROOT)
            HabitDayType.valueOf(type)
        } catch (exc: Exception) {
            // Failures are logged only at info level with their message and no stack trace, and
            // UNKNOWN is returned instead of an exception.
            AppLogger.info("Unseen type: ${exc.message}")
            return HabitDayType.UNKNOWN
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: HabitDayType?) {
        value?.let {
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
