/*
 * Moshi adapter for LoginAction: reading upper-cases the JSON string and matches it to a constant
 * name, and writing emits the constant's text.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.user.LoginAction
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import logging.AppLogger

class LoginActionAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): LoginAction? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            val action =
                reader.nextString().uppercase(Locale.ROOT)
            // A string with no matching constant makes valueOf throw; the catch logs it and
            // returns null, so an unknown action does not fail the surrounding parse.
            LoginAction.valueOf(action)
        } catch (e: Exception) {
            AppLogger.error("Error reading login action type.")
            e.printStackTrace()
            null
        }
    }
    @ToJson
    fun toJson(writer: JsonWriter, value: LoginAction?) {
        value?.let {
            // Writes the action text; null writes a JSON null.
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
