/*
 * Reads ChatMessageType from a JSON string by upper-casing it and matching an enum constant name,
 * and writes the constant's text; null stays null.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.chat.ChatMessageType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import logging.AppLogger

class ChatMessageTypeAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): ChatMessageType? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }

            val type =
                reader.nextString().uppercase(Locale.ROOT)
            // For example, "abc" becomes "ABC", which matches only if a constant has exactly that
            // name; otherwise valueOf throws IllegalArgumentException.
            ChatMessageType.valueOf(type)
        } catch (exc: Exception) {
            AppLogger.warning("Unsupported message type.")
            exc.printStackTrace()
            // Unmatched or unreadable values fall back to UNKNOWN after logging.
            return ChatMessageType.UNKNOWN
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: ChatMessageType?) {
        value?.let {
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
