/*
 * Converts a list of Cycle to a JSON string and back, so the whole list is stored as one string
 * value. Each call builds its own Moshi with reflection-based Kotlin support and ExerciseAdapter,
 * so the exercise lists inside a cycle are themselves written as nested strings.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.workout.content.Cycle
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ModelAdapterFactory

class CycleAdapter {
    @ToJson
    fun cycleToString(cycle: List<Cycle>?): String {
        val moshi = Moshi
            .Builder()
            .add(ModelAdapterFactory())
            .add(ExerciseAdapter())
            .build()
        val listMyData = Types.newParameterizedType(List::class.java, Cycle::class.java)
        val jsonAdapter: JsonAdapter<List<Cycle>> = moshi.adapter(listMyData)
        return jsonAdapter.toJson(cycle)
    }

    @FromJson
    fun stringToCycle(json: String): List<Cycle>? {
        val moshi = Moshi
            .Builder()
            .add(ModelAdapterFactory())
            .add(ExerciseAdapter())
            .build()
        val listMyData = Types.newParameterizedType(List::class.java, Cycle::class.java)
        val jsonAdapter: JsonAdapter<List<Cycle>> = moshi.adapter(listMyData)
        // lenient() lets the parser accept relaxed JSON syntax; input that is malformed even under
        // those rules still throws from fromJson.
        return jsonAdapter.lenient().fromJson(json)
    }
}
