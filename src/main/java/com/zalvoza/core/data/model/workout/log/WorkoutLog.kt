/*
 * Models one workout log read from JSON, with optional external ids and a nested summary, and
 * flattens it into a parcel field by field. The creator reads fields in exactly the order
 * writeToParcel writes them, so a new field must be added at the same place in both.
 */
package com.zalvoza.core.data.model.workout.log

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class WorkoutLog(
        @Json(name = "log_id") var logId: String,
        @Json(name = "health_kit_id") var healthKitId: String? = null,
        @Json(name = "google_fit_id") var googleFitId: String? = null,
        @Json(name = "workout_id") var workoutId: String? = null,
        @Json(name = "log_summary") var logSummary: ShortLogSummary,
        @Json(name = "name") var name: String
) : Parcelable {

    /**
     * True when workoutId is null or empty; a log with workoutId "" also counts as external.
     */
    val isExternal: Boolean
        get() = (workoutId == null || workoutId.isNullOrEmpty())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logId)
        parcel.writeString(healthKitId)
        parcel.writeString(googleFitId)
        parcel.writeString(workoutId)
        // The summary is written inline between workoutId and name, and the creator from parcelize
        // reads it back at that position.
        logSummary.writeToParcel(parcel, flags)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutLog> {
        override fun createFromParcel(parcel: Parcel): WorkoutLog {
            return WorkoutLog(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcelableCreator<ShortLogSummary>().createFromParcel(parcel), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WorkoutLog?> {
            return arrayOfNulls(size)
        }
    }
}
