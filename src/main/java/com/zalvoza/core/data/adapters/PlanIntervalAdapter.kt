/*
 * Maps plan interval JSON strings to PlanInterval constants and back for Moshi. Input is
 * upper-cased before the valueOf lookup, so its letter case does not matter. Output uses the
 * constant's type property instead.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.user.PlanInterval
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

/**
 * Converts a plan interval string to the enum and vice-versa.
 */
class PlanIntervalAdapter {
    @FromJson fun fromJson(reader: JsonReader): PlanInterval? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL)
                reader.nextNull()
            else
                PlanInterval.valueOf(reader.nextString().uppercase())
        } catch (e: Exception) {
            // Any exception, such as valueOf rejecting an unknown name or a non-string token, is
            // logged and yields null, so the surrounding parse continues.
            AppLogger.error("Error reading pay interval.")
            e.printStackTrace()
            null
        }
    }

    /**
     * A null value writes a JSON null.
     */
    @ToJson fun toJson(writer: JsonWriter, value: PlanInterval?) {
        value?.let {
            writer.value(value.type)
        } ?: writer.nullValue()
    }
}
