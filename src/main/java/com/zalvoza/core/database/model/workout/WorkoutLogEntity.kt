/*
 * Storage model of a workout log, with one-to-one conversions to and from WorkoutLog and a
 * hand-written Parcel layout. The layout is logId, healthKitId, googleFitId, workoutId,
 * logSummary, name. createFromParcel reads those six values in exactly the order writeToParcel
 * writes them.
 */
package com.zalvoza.core.database.model.workout

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.workout.log.ShortLogSummary
import com.zalvoza.core.data.model.workout.log.WorkoutLog
import com.squareup.moshi.Json

data class WorkoutLogEntity(
    @Json(name = "log_id")
    var logId: String,

    @Json(name = "health_kit_id")
    var healthKitId: String?,

    @Json(name = "google_fit_id")
    var googleFitId: String?,

    @Json(name = "workout_id")
    var workoutId: String?,

    @Json(name = "log_summary")
    var logSummary: ShortLogSummary,

    @Json(name = "name")
    var name: String,
) : Parcelable {

    companion object {
        /**
         * This copies six fields by reference; a field added to WorkoutLog must also be added
         * here, in toWorkoutLog and in both Parcel methods.
         */
        fun WorkoutLog.fromWorkoutLog(): WorkoutLogEntity {
            return WorkoutLogEntity(
                logId = logId,
                healthKitId = healthKitId,
                googleFitId = googleFitId,
                workoutId = workoutId,
                logSummary = logSummary,
                name = name,
            )
        }

        fun WorkoutLogEntity.toWorkoutLog(): WorkoutLog {
            return WorkoutLog(
                logId = logId,
                healthKitId = healthKitId,
                googleFitId = googleFitId,
                workoutId = workoutId,
                logSummary = logSummary,
                name = name,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkoutLogEntity> {
            // logId, logSummary and name are asserted non-null, so a null at any of those
            // positions throws a NullPointerException while reading.
            override fun createFromParcel(source: Parcel): WorkoutLogEntity {
                return WorkoutLogEntity(
                    logId = source.readString()!!,
                    healthKitId = source.readString(),
                    googleFitId = source.readString(),
                    workoutId = source.readString(),
                    logSummary = source.readParcelable(WorkoutLogEntity::class.java.classLoader)!!,
                    name = source.readString()!!,
                )
            }

            // newArray returns an array of nulls of the requested size, which the Parcelable
            // machinery then fills.
            override fun newArray(size: Int): Array<out WorkoutLogEntity?> {
                return arrayOfNulls(size)

            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(logId)
            writeString(healthKitId)
            writeString(googleFitId)
            writeString(workoutId)
            // logSummary sits between workoutId and name, so moving it here without moving it in
            // createFromParcel shifts every later read.
            writeParcelable(logSummary, flags)
            writeString(name)
        }
    }
}
