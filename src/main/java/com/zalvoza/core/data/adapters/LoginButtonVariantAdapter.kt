/*
 * Moshi adapter for LoginButtonVariant: JSON strings are upper-cased and looked up by constant
 * name, constants are written as their text, and null is preserved.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.user.LoginButtonVariant
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.Locale
import logging.AppLogger

class LoginButtonVariantAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): LoginButtonVariant? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                return reader.nextNull()
            }
            val variant =
                reader.nextString().uppercase(Locale.ROOT)
            LoginButtonVariant.valueOf(variant)
        } catch (e: Exception) {
            AppLogger.error("Error reading login button variant.")
            e.printStackTrace()
            // Reading back what toJson wrote succeeds only when a constant's text equals its name,
            // ignoring case; otherwise the lookup fails and null is returned.
            null
        }
    }
    @ToJson
    fun toJson(writer: JsonWriter, value: LoginButtonVariant?) {
        value?.let {
            // Writes the variant text; null writes a JSON null.
            writer.value(it.text)
        } ?: writer.nullValue()
    }
}
