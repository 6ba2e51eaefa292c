/*
 * Bridges org.json JSONObject and Moshi. Reading collects the next JSON value and wraps it only
 * when it is an object, while writing emits the object's serialized text as raw JSON.
 */
package com.zalvoza.core.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class CustomJSONAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): JSONObject? {
        val value = reader.readJsonValue()
        // Arrays, strings, numbers and null all give null here, and the value has already been
        // consumed from the reader either way.
        val map = if (value is Map<*, *>) value else return null
        try {
            return JSONObject(map)
        } catch (ignored: JSONException) {
            return null
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        if (value!= null) {
            val buffer = Buffer().writeUtf8(value.toString())
            // Passing a buffer writes its contents as a raw JSON value, not as a quoted string.
            writer.value(buffer)
        } else {
            writer.nullValue()
        }
    }
}
