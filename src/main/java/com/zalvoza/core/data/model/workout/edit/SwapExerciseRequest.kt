/*
 * Pairs a user id with an Exercise and offers two independent forms: a JSONObject from asJson and
 * a Parcelable. In the Parcel the id string comes first, followed by whatever Exercise writes for
 * itself.
 */
package com.zalvoza.core.data.model.workout.edit

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.ExerciseAdapter
import com.zalvoza.core.data.adapters.InstantAdapter
import com.zalvoza.core.data.model.workout.content.Exercise
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ApiAdapterFactory
import org.json.JSONObject

class SwapExerciseRequest(
    @Json(name = "user_id")
    var userId: String,

    @Json(name = "exercise")
    var exercise: Exercise
) : Parcelable {
    fun asJson(): JSONObject {
        // Moshi is rebuilt on each call with the reflection factory plus the two project adapters.
        // The keys follow the @Json names, user_id and exercise.
        val adapter: JsonAdapter<SwapExerciseRequest> = Moshi.Builder()
            .add(ApiAdapterFactory())
            .add(ExerciseAdapter())
            .add(InstantAdapter())
            .build()
            .adapter(SwapExerciseRequest::class.java)
        // The JSON string is parsed into a JSONObject, so a value that Moshi cannot encode fails
        // here.
        return JSONObject(adapter.toJson(this))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        exercise.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapExerciseRequest> = object : Parcelable.Creator<SwapExerciseRequest> {
            override fun createFromParcel(parcel: Parcel): SwapExerciseRequest {
                return SwapExerciseRequest(
                    parcel.readString()!!,
                    Exercise.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SwapExerciseRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
