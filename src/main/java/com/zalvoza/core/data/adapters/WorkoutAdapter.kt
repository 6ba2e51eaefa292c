/*
 * Treats a whole Workout as a JSON string. Each call builds a fresh inner Moshi with Kotlin
 * reflection and the Section, WorkoutMetadata and Instant adapters, and that inner Moshi converts
 * the fields.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.workout.Workout
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class WorkoutAdapter {
    /**
     * Parsing is lenient, and exceptions from malformed input are not caught here, so they reach
     * the caller.
     */
    @FromJson
    fun stringToWorkout(json: String): Workout? =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).add(SectionAdapter()).add(WorkoutMetadataAdapter()).add(InstantAdapter()).build().let { moshi ->
            moshi.adapter(Workout::class.java).lenient().fromJson(json)
        }

    @ToJson
    fun workoutToString(workout: Workout): String =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).add(SectionAdapter()).add(WorkoutMetadataAdapter()).add(InstantAdapter()).build().let { moshi ->
            moshi.adapter(Workout::class.java).toJson(workout)
        }
}
