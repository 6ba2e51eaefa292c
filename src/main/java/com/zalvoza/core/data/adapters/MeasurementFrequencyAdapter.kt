/*
 * Moshi adapter for MeasurementFrequency that upper-cases the JSON string to find a constant by
 * name and writes constants as their text; JSON null reads as null.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.goals.MeasurementFrequency
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import logging.AppLogger

class MeasurementFrequencyAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): MeasurementFrequency? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }

            val type =
                reader.nextString().uppercase(Locale.ROOT)
            MeasurementFrequency.valueOf(type)
        } catch (exc: Exception) {
            AppLogger.warning("Unsupported measurement type. Default to weekly.")
            exc.printStackTrace()
            // Unlike most adapters here, an unreadable or unmatched value falls back to WEEKLY
            // rather than null, so this method returns a frequency for any input except a JSON
            // null.
            return MeasurementFrequency.WEEKLY
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: MeasurementFrequency?) {
        value?.let {
            // Writes the text form; null writes a JSON null.
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
