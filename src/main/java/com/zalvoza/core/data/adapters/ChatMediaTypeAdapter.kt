/*
 * Moshi adapter for ChatMediaType that reads a string through ChatMediaType.fromString and writes
 * the enum's text, with JSON null passing through in both directions.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.chat.features.ChatMediaType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

class ChatMediaTypeAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): ChatMediaType? {
        try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }

            val value = reader.nextString()
            return ChatMediaType.fromString(value)
        } catch (exc: Exception) {
            AppLogger.warning("Unsupported media type.")
            exc.printStackTrace()

            // Any exception while reading is logged and mapped to OTHER instead of propagating to
            // the caller.
            return ChatMediaType.OTHER
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: ChatMediaType?) {
        value?.let {
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
