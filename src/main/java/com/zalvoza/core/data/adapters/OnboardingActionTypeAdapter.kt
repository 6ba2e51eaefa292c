/*
 * Maps onboarding action JSON strings to OnboardingActionType constants and back for Moshi.
 * Reading upper-cases the text and looks it up by constant name, while writing emits the
 * constant's text property. The two directions therefore agree only when that text upper-cases to
 * the constant name.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.habits.OnboardingActionType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import logging.AppLogger

/**
 * Converts onboarding action string to the enum and vice-versa.
 */
class OnboardingActionTypeAdapter {
    @FromJson fun fromJson(reader: JsonReader): OnboardingActionType? {
        return try {
            // A JSON null is consumed and gives null. A name with no matching constant makes
            // valueOf throw, and the catch below turns that into a logged null.
            if (reader.peek() == JsonReader.Token.NULL)
                reader.nextNull()
            else
                OnboardingActionType.valueOf(reader.nextString().uppercase())
        } catch (e: Exception) {
            AppLogger.error("Error reading onboarding action type.")
            e.printStackTrace()
            null
        }
    }

    /**
     * A null value writes a JSON null.
     */
    @ToJson fun toJson(writer: JsonWriter, value: OnboardingActionType?) {
        value?.let {
            writer.value(value.text)
        } ?: writer.nullValue()
    }
}
