/*
 * Converts reps-in-reserve JSON strings to RepsInReserve constants and back by exact comparison
 * with each constant's text property. Unlike the valueOf-based adapters, no upper-casing happens,
 * so letter case must match.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.workout.content.RepsInReserve
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

/**
 * Converts a reps in reserve string to the enum and vice-versa.
 */
class RepsInReserveAdapter {
    @FromJson fun fromJson(reader: JsonReader): RepsInReserve? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull()
            } else {
                val action = reader.nextString()
                // Only NOT_FINISHED, ZERO_TO_TWO and THREE_PLUS are recognised. Any other string,
                // including one that differs only in case, gives null without logging.
                when (action) {
                    RepsInReserve.NOT_FINISHED.text -> RepsInReserve.NOT_FINISHED
                    RepsInReserve.ZERO_TO_TWO.text -> RepsInReserve.ZERO_TO_TWO
                    RepsInReserve.THREE_PLUS.text -> RepsInReserve.THREE_PLUS
                    else -> null
                }
            }
        } catch (e: Exception) {
            AppLogger.error("Error reading habit type.")
            e.printStackTrace()
            null
        }
    }

    /**
     * A null value passes null to JsonWriter.value, which Moshi writes as a JSON null.
     */
    @ToJson fun toJson(writer: JsonWriter, value: RepsInReserve?) {
        writer.value(value?.text)
    }
}
