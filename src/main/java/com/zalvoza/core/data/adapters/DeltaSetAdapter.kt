/*
 * Turns a list of DeltaSet into a JSON string and back, so a whole set list travels as one string
 * field. Both directions build a fresh Moshi with reflection-based Kotlin support plus the
 * Instant, reps-in-reserve and set-difficulty adapters, which handle those field types inside each
 * DeltaSet.
 */
package com.zalvoza.core.data.adapters

import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ModelAdapterFactory

class DeltaSetAdapter {
    @ToJson
    fun deltaSetToString(deltaSet: List<DeltaSet>): String {
        // The builder must register every adapter the DeltaSet fields need; without
        // InstantAdapter, for example, Moshi refuses to handle java.time.Instant, because it is a
        // platform type with no built-in adapter.
        val moshi = Moshi
            .Builder()
            .add(ModelAdapterFactory())
            .add(InstantAdapter())
            .add(RepsInReserveAdapter())
            .add(SetDifficultyAdapter())
            .build()
        val listMyData = Types.newParameterizedType(List::class.java, DeltaSet::class.java)
        val jsonAdapter: JsonAdapter<List<DeltaSet>> = moshi.adapter(listMyData)
        return jsonAdapter.toJson(deltaSet)
    }

    @FromJson
    fun stringToDeltaSet(json: String): List<DeltaSet>? {
        val moshi = Moshi
            .Builder()
            .add(ModelAdapterFactory())
            .add(InstantAdapter())
            .add(RepsInReserveAdapter())
            .add(SetDifficultyAdapter())
            .build()
        val listMyData = Types.newParameterizedType(List::class.java, DeltaSet::class.java)
        val jsonAdapter: JsonAdapter<List<DeltaSet>> = moshi.adapter(listMyData)
        // Parsing is lenient, so relaxed JSON syntax is accepted.
        return jsonAdapter.lenient().fromJson(json)
    }
}
