/*
 * Reads LoginResponseType from a JSON string by upper-casing it and calling valueOf, and writes
 * the constant's text; null passes through as null.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.user.LoginResponseType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import logging.AppLogger

class LoginResponseTypeAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): LoginResponseType? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }

            val type =
                reader.nextString().uppercase(Locale.ROOT)
            LoginResponseType.valueOf(type)
        } catch (e: Exception) {
            AppLogger.error("Error reading login response type.")
            e.printStackTrace()
            // Any failure, including an unmatched name or a token that nextString cannot read, is
            // logged with its stack trace and returns null.
            null
        }
    }
    @ToJson
    fun toJson(writer: JsonWriter, value: LoginResponseType?) {
        value?.let {
            // Writes the text form; null writes a JSON null.
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
