/*
 * Wraps one Workout under the "workout" JSON key and parcels it purely through Workout's own
 * parcel format, adding no data of its own.
 */
package com.zalvoza.core.data.model.workout

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class GetWorkoutResponse(
    @Json(name = "workout") var workout: Workout
) : Parcelable {
    /**
     * No null marker is written, so this relies on Workout's creator reading exactly what
     * Workout.writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<Workout>().createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        workout.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<GetWorkoutResponse> {
        override fun createFromParcel(parcel: Parcel): GetWorkoutResponse = GetWorkoutResponse(parcel)
        override fun newArray(size: Int): Array<GetWorkoutResponse?> = arrayOfNulls(size)
    }
}
