/*
 * Converts ButtonAction values to and from JSON for Moshi. Reading upper-cases the string and
 * matches it to an enum constant name, while writing emits the constant's text. Any failure while
 * reading is logged and yields null instead of throwing.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.user.ButtonAction
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import logging.AppLogger

class ButtonActionAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): ButtonAction? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            // Locale.ROOT keeps case mapping independent of the device language, so letters such
            // as i upper-case the same way everywhere.
            val action =
                reader.nextString().uppercase(Locale.ROOT)
            ButtonAction.valueOf(action)
        } catch (e: Exception) {
            AppLogger.error("Error reading button action type.")
            e.printStackTrace()
            null
        }
    }
    @ToJson
    fun toJson(writer: JsonWriter, value: ButtonAction?) {
        // Writes the enum's text, not its name; a null value writes a JSON null.
        value?.let {
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
