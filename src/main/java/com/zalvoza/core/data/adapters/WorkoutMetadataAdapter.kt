/*
 * Treats WorkoutMetadata as a JSON string. Each call builds an inner Moshi with Kotlin reflection
 * and InstantAdapter, which converts the object's fields.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.workout.WorkoutMetadata
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class WorkoutMetadataAdapter {
    @FromJson
    fun stringToWorkoutMetadata(json: String): WorkoutMetadata? =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).add(InstantAdapter()).build().let { moshi ->
            moshi.adapter(WorkoutMetadata::class.java).lenient().fromJson(json)
        }

    /**
     * A null metadata is passed straight to the inner adapter. Moshi's class adapters are
     * null-safe, so the result is the text null rather than an exception.
     */
    @ToJson
    fun workoutMetadataToString(workoutMetadata: WorkoutMetadata?): String =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).add(InstantAdapter()).build().let { moshi ->
            moshi.adapter(WorkoutMetadata::class.java).toJson(workoutMetadata)
        }
}
