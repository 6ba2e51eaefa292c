/*
 * Pairs a user id with a Workout under snake_case JSON keys and offers two encodings. The parcel
 * form is the id string followed directly by Workout's own parcel data, and the constructor reads
 * those back in that order. asJson instead serializes the whole object through Moshi and returns
 * it as an org.json JSONObject.
 */
package com.zalvoza.core.data.model.workout

import android.os.Parcel
import android.os.Parcelable

import com.zalvoza.core.data.adapters.ChatMessageTypeAdapter
import com.zalvoza.core.data.adapters.CustomJSONAdapter
import com.zalvoza.core.data.adapters.CustomUUIDAdapter
import com.zalvoza.core.data.adapters.InstantAdapter
import com.zalvoza.core.data.adapters.NullToEmptyStringAdapter
import com.zalvoza.core.data.adapters.RepsInReserveAdapter
import com.zalvoza.core.data.adapters.SetDifficultyAdapter
import com.zalvoza.core.data.adapters.StabilityEventCategoryAdapter
import com.zalvoza.core.data.adapters.SwapTypeAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory

import org.json.JSONObject
import kotlinx.parcelize.parcelableCreator

data class RegenerateVoicePrompts(
    @Json(name = "user_id") val userId: String,
    @Json(name = "workout") val workout: Workout
) : Parcelable {
    /**
     * readString()!! throws if the string slot held null; the id must be read before the Workout
     * because writeToParcel writes it first.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<Workout>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        workout.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Builds a fresh Moshi instance on each call, with the custom adapters that Workout.asJson
     * uses, so nested Workout fields serialize as they do there.
     */
    fun asJson(): JSONObject {
        // Moshi consults adapters in the order they are added, so the custom adapters take
        // precedence and the reflective Kotlin factory, added last, handles whatever types they
        // don't claim.
        val moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter())
            .add(InstantAdapter())
            .add(CustomUUIDAdapter())
            .add(ChatMessageTypeAdapter())
            .add(CustomJSONAdapter())
            .add(RepsInReserveAdapter())
            .add(SetDifficultyAdapter())
            .add(StabilityEventCategoryAdapter())
            .add(SwapTypeAdapter())
            .add(AdapterFactory())
            .build()
        val jsonAdapter = moshi.adapter(RegenerateVoicePrompts::class.java)
        // The object is first rendered to a JSON string and then parsed, so the returned
        // JSONObject is a separate tree that later changes to this instance don't affect.
        return JSONObject(jsonAdapter.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<RegenerateVoicePrompts> {
        override fun createFromParcel(parcel: Parcel): RegenerateVoicePrompts = RegenerateVoicePrompts(parcel)
        override fun newArray(size: Int): Array<RegenerateVoicePrompts?> = arrayOfNulls(size)
    }
}
