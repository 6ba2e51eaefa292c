/*
 * Wraps a user id as a request: asJson turns it into an org.json JSONObject, and the Parcelable
 * methods carry the same id between Android components.
 */
package com.zalvoza.core.data.model.workout.download

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ApiAdapterFactory
import org.json.JSONObject

data class WorkoutMediaSummaryRequest(
    @Json(name = "user_id")
    val userId: String
): Parcelable {
    fun asJson(): JSONObject {
        // A new Moshi is built on every call, and the reflection-based Kotlin factory reads the
        // @Json annotation, so the key is user_id rather than userId.
        val adapter: JsonAdapter<WorkoutMediaSummaryRequest> = Moshi.Builder()
            .add(ApiAdapterFactory())
            .build()
            .adapter(WorkoutMediaSummaryRequest::class.java)
        // Moshi's string output is parsed again, so a user id of 42 gives {"user_id":"42"}.
        return JSONObject(adapter.toJson(this))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutMediaSummaryRequest> = object : Parcelable.Creator<WorkoutMediaSummaryRequest> {
            override fun createFromParcel(parcel: Parcel): WorkoutMediaSummaryRequest {
                return WorkoutMediaSummaryRequest(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WorkoutMediaSummaryRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
