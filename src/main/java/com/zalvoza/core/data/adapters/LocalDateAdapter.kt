/*
 * Maps LocalDate to an instant string and back. Writing takes the start of the day, converts it to
 * an Instant through DateFormatter and formats that. Reading parses the text with Instant.parse
 * and lets DateFormatter turn the result into a date.
 */
package com.zalvoza.core.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.LocalDate
import app.time.DateFormatter

class LocalDateAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): LocalDate? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            val instant = Instant.parse(reader.nextString())
            DateFormatter.toLocalDate(instant)
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Any parse failure is printed and yields null rather than propagating.
            null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: LocalDate?) {
        if (value != null) {
            val instant = DateFormatter.toInstant(value.atStartOfDay())
            val date = DateFormatter.formatInstant(instant)
            writer.value(date)
        } else {
            writer.nullValue()
        }
    }
}
