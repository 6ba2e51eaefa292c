/*
 * Moshi adapter that reads a UUID from its string form and writes it back with toString; JSON null
 * maps to null in both directions.
 */
package com.zalvoza.core.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.UUID
import logging.AppLogger

class CustomUUIDAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): UUID? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            // Malformed text makes UUID.fromString throw IllegalArgumentException, which is caught
            // below, logged and turned into null.
            UUID.fromString(reader.nextString())
        } catch (e: Exception) {
            AppLogger.error("Error reading date")
            e.printStackTrace()
            return null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: UUID?) {
        value?.let {
            // Writes the standard hyphenated form; null writes a JSON null.
            writer.value(it.toString())
        } ?: writer.nullValue()
    }
}
