/*
 * Treats a list of Section objects as one JSON string. Each call builds an inner Moshi with Kotlin
 * reflection and ExerciseAdapter, which converts the list elements.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.workout.content.Section
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class SectionAdapter {
    @ToJson
    fun sectionToString(section: List<Section>?): String =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).add(ExerciseAdapter()).build().let { moshi ->
            val type = Types.newParameterizedType(List::class.java, Section::class.java)
            // The list type is built with Types.newParameterizedType because List<Section> loses
            // its element type at runtime and Moshi needs it to pick the element adapter.
            moshi.adapter<List<Section>>(type).toJson(section)
        }

    @FromJson
    fun stringToSection(json: String): List<Section>? =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).add(ExerciseAdapter()).build().let { moshi ->
            val type = Types.newParameterizedType(List::class.java, Section::class.java)
            // Lenient parsing lets this accept non-strict JSON. The text null gives a null list,
            // and malformed input throws to the caller.
            moshi.adapter<List<Section>>(type).lenient().fromJson(json)
        }
}
