/*
 * Carries a single user id for a dismiss request, either between Android components through a
 * Parcel or as a JSON body from asJson. The parcel holds just one string, so writeToParcel and
 * createFromParcel must change together if fields are added.
 */
package com.zalvoza.core.data.model.workout.sharing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

class DismissSharedWorkoutsRequest(@Json(name = "user_id") var userId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun asJson(): JSONObject {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<DismissSharedWorkoutsRequest> = moshi.adapter(DismissSharedWorkoutsRequest::class.java)
        val json: String = jsonAdapter.toJson(this)
        return JSONObject(json)
    }

    companion object CREATOR : Parcelable.Creator<DismissSharedWorkoutsRequest> {
        override fun createFromParcel(parcel: Parcel): DismissSharedWorkoutsRequest {
            // Expects a non-null string in the parcel; a null read throws at the !! assertion.
            return DismissSharedWorkoutsRequest(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DismissSharedWorkoutsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
