/*
 * Pairs a user id with the ids of the workouts to share, for parceling or for a JSON request body
 * built by asJson. The write order is the string and then the string list, and the creator reads
 * them back in the same order.
 */
package com.zalvoza.core.data.model.workout.sharing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

class ShareWorkoutsRequest(@Json(name = "user_id") var userId: String,
                           @Json(name = "workout_ids") var workoutIds: List<String>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // writeStringList records the size before the elements, and createStringArrayList relies
        // on it to rebuild the list, so an empty list comes back empty.
        parcel.writeStringList(workoutIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, userId "u1" with ids ["a","b"] gives {"user_id":"u1","workout_ids":["a","b"]},
     * and the list becomes a JSONArray inside the returned object.
     */
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<ShareWorkoutsRequest> = moshi.adapter(ShareWorkoutsRequest::class.java)
        val json: String = jsonAdapter.toJson(this)
        return JSONObject(json)
    }

    companion object CREATOR : Parcelable.Creator<ShareWorkoutsRequest> {
        override fun createFromParcel(parcel: Parcel): ShareWorkoutsRequest {
            return ShareWorkoutsRequest(
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ShareWorkoutsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
