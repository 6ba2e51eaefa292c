/*
 * Serializes a list of Exercise to a JSON string and parses it back, building a new Moshi on every
 * call. That Moshi registers DeltaSetAdapter and SwapTypeAdapter alongside reflection-based Kotlin
 * support, so each DeltaSet list inside an exercise becomes a nested JSON string, and CycleAdapter
 * in turn nests these exercise strings.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.workout.content.Exercise
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ModelAdapterFactory

class ExerciseAdapter {
    @ToJson
    fun exerciseToString(deltaSet: List<Exercise>?): String {
        val moshi = Moshi
            .Builder()
            .add(ModelAdapterFactory())
            .add(DeltaSetAdapter())
            .add(SwapTypeAdapter())
            .build()
        val listMyData = Types.newParameterizedType(List::class.java, Exercise::class.java)
        val jsonAdapter: JsonAdapter<List<Exercise>> = moshi.adapter(listMyData)
        return jsonAdapter.toJson(deltaSet)
    }

    @FromJson
    fun stringToExercise(json: String): List<Exercise>? {
        val moshi = Moshi
            .Builder()
            .add(ModelAdapterFactory())
            .add(DeltaSetAdapter())
            .add(SwapTypeAdapter())
            .build()
        val listMyData = Types.newParameterizedType(List::class.java, Exercise::class.java)
        val jsonAdapter: JsonAdapter<List<Exercise>> = moshi.adapter(listMyData)
        // Parsing is lenient, accepting relaxed JSON syntax.
        return jsonAdapter.lenient().fromJson(json)
    }
}
