/*
 * Reads and writes java.time.Instant as a string, delegating both parsing and formatting to
 * DateFormatter; a JSON null reads as null.
 */
package com.zalvoza.core.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.Instant
import app.time.DateFormatter

class InstantAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Instant? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val dateStr = reader.nextString()
        // This adapter has no exception handling, unlike the enum adapters, so whatever
        // parseInstant throws for bad text reaches the caller.
        return DateFormatter.parseInstant(dateStr)
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Instant?) {
        if (value != null) {
            val dateStr = DateFormatter.formatInstant(value)
            writer.value(dateStr)
        } else {
            // Null is written as an explicit JSON null, as the enum adapters do.
            writer.nullValue()
        }
    }
}
