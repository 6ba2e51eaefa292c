/*
 * Wraps the list of workout logs returned as JSON and parcels it with a presence flag, so a null
 * list and an empty list come back as different values.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class WorkoutLogResponse(
        @Json(name = "workout_logs") var workoutLogs: List<WorkoutLog>? = arrayListOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout is flag, count, then each log inline; two logs give 1, 2, log, log, while a null
        // list gives only 0.
        if (workoutLogs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workoutLogs!!.size)
            for (value in workoutLogs!!) {
                value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutLogResponse> {
        override fun createFromParcel(parcel: Parcel): WorkoutLogResponse {
            // Reads the flag first; any nonzero flag is taken as a present list.
            return WorkoutLogResponse(if (parcel.readInt() == 0) null else ArrayList<WorkoutLog>().apply {
                val n = parcel.readInt()
                for (i in 0 until n)
                    add(WorkoutLog.createFromParcel(parcel))
            })
        }

        override fun newArray(size: Int): Array<WorkoutLogResponse?> {
            return arrayOfNulls(size)
        }
    }
}
