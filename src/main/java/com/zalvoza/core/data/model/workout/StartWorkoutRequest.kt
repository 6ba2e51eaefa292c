/*
 * Carries a single workout id, serialized under the "workout_id" key. It can be parceled as just
 * that string or turned into a JSONObject through a reflective Moshi adapter.
 */
package com.zalvoza.core.data.model.workout

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory

import org.json.JSONObject

data class StartWorkoutRequest(
    @Json(name = "workout_id") val workoutId: String
) : Parcelable {
    /**
     * The parcel holds only the id string; !! throws if a null was written there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workoutId)
    }

    /**
     * Builds a new Moshi with only the reflective Kotlin factory on each call; for id "abc" the
     * result is {"workout_id":"abc"}.
     */
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder()
            .add(AdapterFactory())
            .build()
        val jsonAdapter = moshi.adapter(StartWorkoutRequest::class.java)
        return JSONObject(jsonAdapter.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<StartWorkoutRequest> {
        override fun createFromParcel(parcel: Parcel): StartWorkoutRequest = StartWorkoutRequest(parcel)
        override fun newArray(size: Int): Array<StartWorkoutRequest?> = arrayOfNulls(size)
    }
}
