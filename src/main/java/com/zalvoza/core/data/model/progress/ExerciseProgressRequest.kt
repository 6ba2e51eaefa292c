package com.zalvoza.core.data.model.progress

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
 * @param exerciseMasterId the ID of the exercise master object for which progress
 * details are desired.
 */
class ExerciseProgressRequest(
    @Json(name = "exercise_master_id")
    var exerciseMasterId: String
) : Parcelable {


    /**
     * @return the JSON represented by this request object
     */
    fun asJson(): JSONObject {

        // Create the moshi object
        val moshi: Moshi =
            Moshi
                .Builder()
                .add(AdapterFactory())
                .build()

        // Create the JSON adapter
        val jsonAdapter: JsonAdapter<ExerciseProgressRequest> =
            moshi.adapter(ExerciseProgressRequest::class.java)

        // Return the JSON Object
        return JSONObject(jsonAdapter.toJson(this))
    }


    /**
     * Fails with a null pointer exception if the parcel holds a null string where the ID is
     * expected.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!) { }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The ID is the only field parcelled, so the parcel constructor reads a single string.
        dest.writeString(exerciseMasterId)
    }

    /**
     * Rebuilds requests from the single string written by writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseProgressRequest> {

        override fun createFromParcel(parcel: Parcel): ExerciseProgressRequest {
            return ExerciseProgressRequest(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseProgressRequest?> {
            return arrayOfNulls(size)
        }
    }
}
