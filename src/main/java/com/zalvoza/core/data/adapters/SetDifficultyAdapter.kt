/*
 * Converts set difficulty JSON strings to SetDifficulty constants and back by exact comparison
 * with each constant's text property. Case must match, because nothing is upper-cased.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.shared.data.workout.content.SetDifficulty
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

/**
 * Converts a set difficulty string to the enum and vice-versa.
 */
class SetDifficultyAdapter {
    @FromJson fun fromJson(reader: JsonReader): SetDifficulty? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull()
            } else {
                val type = reader.nextString()
                // Only TOO_EASY, JUST_RIGHT and TOO_HARD are recognised. An unmatched string
                // returns null quietly, while a non-string token throws and is logged below.
                when (type) {
                    SetDifficulty.TOO_EASY.text -> SetDifficulty.TOO_EASY
                    SetDifficulty.JUST_RIGHT.text -> SetDifficulty.JUST_RIGHT
                    SetDifficulty.TOO_HARD.text -> SetDifficulty.TOO_HARD
                    else -> null
                }
            }
        } catch (e: Exception) {
            AppLogger.error("Error reading set difficulty.")
            e.printStackTrace()
            null
        }
    }

    /**
     * Moshi writes a null string passed to value as a JSON null, so a missing difficulty
     * round-trips as null.
     */
    @ToJson fun toJson(writer: JsonWriter, value: SetDifficulty?) {
        writer.value(value?.text)
    }
}
