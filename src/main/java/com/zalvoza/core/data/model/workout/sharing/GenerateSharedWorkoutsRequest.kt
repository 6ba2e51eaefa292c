/*
 * Holds a user id and a reset-weights flag for a generate request, which is sent either through a
 * Parcel or as a JSON object from asJson. The parcel layout is a string followed by an int, and
 * createFromParcel reads them back in that same order.
 */
package com.zalvoza.core.data.model.workout.sharing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

class GenerateSharedWorkoutsRequest(@Json(name = "user_id") var userId: String,
                                    @Json(name = "reset_weights") var resetWeights: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // The flag is stored as 1 or 0, and the reader maps any non-zero int back to true.
        parcel.writeInt(if (resetWeights) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serializes through a newly built Moshi, so userId "u1" with resetWeights true yields an
     * object holding "user_id":"u1" and "reset_weights":true.
     */
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<GenerateSharedWorkoutsRequest> = moshi.adapter(GenerateSharedWorkoutsRequest::class.java)
        val json: String = jsonAdapter.toJson(this)
        return JSONObject(json)
    }

    companion object CREATOR : Parcelable.Creator<GenerateSharedWorkoutsRequest> {
        override fun createFromParcel(parcel: Parcel): GenerateSharedWorkoutsRequest {
            return GenerateSharedWorkoutsRequest(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GenerateSharedWorkoutsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
