/*
 * Converts LoginButtonType between JSON strings and enum constants, upper-casing the input before
 * matching constant names and writing each constant's text.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.user.LoginButtonType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import logging.AppLogger

class LoginButtonTypeAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): LoginButtonType? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            // With Locale.ROOT, "abc" and "Abc" both become "ABC" before the lookup, whatever the
            // device locale.
            val type =
                reader.nextString().uppercase(Locale.ROOT)
            LoginButtonType.valueOf(type)
        } catch (e: Exception) {
            AppLogger.error("Error reading login button type.")
            e.printStackTrace()
            // Failures are logged with a stack trace and give null.
            null
        }
    }
    @ToJson
    fun toJson(writer: JsonWriter, value: LoginButtonType?) {
        value?.let {
            // Emits the type text; a null value writes a JSON null.
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
