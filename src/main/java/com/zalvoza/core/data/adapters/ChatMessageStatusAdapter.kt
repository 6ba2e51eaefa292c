/*
 * Moshi adapter for ChatMessageStatus: strings are converted with ChatMessageStatus.fromString,
 * values are written as their text, and JSON null maps to null.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

class ChatMessageStatusAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): ChatMessageStatus? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }

            // No upper-casing happens here, unlike the enum-name adapters; matching is left
            // entirely to fromString.
            val value = reader.nextString()
            ChatMessageStatus.fromString(value)
        } catch (exc: Exception) {
            AppLogger.warning("Unsupported media type.")
            exc.printStackTrace()

            // A failed read is logged and returns null, so only this field is left empty rather
            // than the whole document failing.
            return null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: ChatMessageStatus?) {
        value?.let {
            // Writes the status text; null writes a JSON null.
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
