package com.zalvoza.core.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads a JSON null as an empty string and writes a null or empty string as a JSON null.
 */
class NullToEmptyStringAdapter {
    @FromJson
    @NullToEmptyString
    fun fromJson(reader: JsonReader): String {
        return if (reader.peek() != JsonReader.Token.NULL) {
            reader.nextString()
        } else {
            // The null token is consumed so the reader advances past it. An empty string is
            // returned in its place, which keeps the declared type non-null.
            reader.nextNull<String>()
            ""
        }
    }

    @ToJson
    fun toJson(
        writer: JsonWriter,
        @NullToEmptyString value: String?,
    ) {
        // Both a null and an empty string are written as JSON null, so an empty string does not
        // survive a write followed by a read.
        if (value.isNullOrEmpty()) {
            writer.nullValue()
        } else {
            writer.value(value.toString())
        }
    }
}
