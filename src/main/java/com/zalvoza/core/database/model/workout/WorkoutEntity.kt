/*
 * Storage model of a workout, with Moshi JSON names and a hand-written Parcelable implementation.
 * fromWorkout and toWorkout copy the same thirteen fields between Workout and this entity. A new
 * field therefore has to be added to both mappings, the constructor, writeToParcel and
 * createFromParcel. The Parcel layout is positional: nine strings, three parcelables, then a
 * section count followed by that many Section parcelables, and the reader walks it in the same
 * order.
 */
package com.zalvoza.core.database.model.workout

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.NullToEmptyString
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.WorkoutMetadata
import com.zalvoza.core.data.model.workout.content.Section
import com.zalvoza.core.data.model.workout.log.LogSummary
import com.zalvoza.core.data.model.workout.log.TechSummary
import com.squareup.moshi.Json

/**
 * Every property is a var, and because this is a data class, equals and hashCode use their current
 * values. Reassigning a field after the instance is placed in a hash-based collection changes its
 * hash.
 */
data class WorkoutEntity(
    @NullToEmptyString
    @Json(name = "workout_id")
    var workoutId: String,

    @NullToEmptyString
    @Json(name = "log_id")
    var logId: String,

    @Json(name = "habit_task_id")
    var habitTaskId: String?,

    @Json(name = "health_kit_id")
    var healthKitId: String?,

    @Json(name = "google_fit_id")
    var googleFitId: String?,

    @Json(name = "movement_type")
    var movementType: String?,

    @Json(name = "user_id")
    var userId: String?,

    @Json(name = "name")
    var name: String,

    @Json(name = "notes_trainer")
    var notesTrainer: String?,

    @Json(name = "tech_summary")
    var techSummary: TechSummary?,

    @Json(name = "log_summary")
    var logSummary: LogSummary?,

    @Json(name = "metadata")
    var metadata: WorkoutMetadata?,

    @Json(name = "sections")
    var sections: List<Section>,
) : Parcelable {

    companion object {
        /**
         * Fields are passed straight across by reference, with no conversion, so the two types
         * must keep matching property types.
         */
        fun Workout.fromWorkout(): WorkoutEntity {
            return WorkoutEntity(
                workoutId = workoutId,
                logId = logId,
                habitTaskId = habitTaskId,
                healthKitId = healthKitId,
                googleFitId = googleFitId,
                movementType = movementType,
                userId = userId,
                name = name,
                notesTrainer = notesTrainer,
                techSummary = techSummary,
                logSummary = logSummary,
                metadata = metadata,
                sections = sections,
            )
        }

        /**
         * This is the inverse of fromWorkout, with the same thirteen fields.
         */
        fun WorkoutEntity.toWorkout(): Workout {
            return Workout(
                workoutId = workoutId,
                logId = logId,
                habitTaskId = habitTaskId,
                healthKitId = healthKitId,
                googleFitId = googleFitId,
                movementType = movementType,
                userId = userId,
                name = name,
                notesTrainer = notesTrainer,
                techSummary = techSummary,
                logSummary = logSummary,
                metadata = metadata,
                sections = sections,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkoutEntity> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): WorkoutEntity {
                // workoutId, logId and name are asserted non-null with !!, so a null string in any
                // of those positions throws a NullPointerException. writeToParcel always writes
                // them from non-null properties.
                return WorkoutEntity(
                    workoutId = source.readString()!!,
                    logId = source.readString()!!,
                    habitTaskId = source.readString(),
                    healthKitId = source.readString(),
                    googleFitId = source.readString(),
                    movementType = source.readString(),
                    userId = source.readString(),
                    name = source.readString()!!,
                    notesTrainer = source.readString(),
                    techSummary = source.readParcelable(WorkoutEntity::class.java.classLoader),
                    logSummary = source.readParcelable(WorkoutEntity::class.java.classLoader),
                    metadata = source.readParcelable(WorkoutEntity::class.java.classLoader),
                    sections = (0 until source.readInt()).map {
                        // readInt is evaluated once to build the range, and each index only drives
                        // one more readParcelable call. For a count of 3, the next three
                        // parcelables become the list; the cast drops readParcelable's nullable
                        // type.
                        source.readParcelable<Section>(WorkoutEntity::class.java.classLoader)
                    } as List<Section>,
                )
            }

            override fun newArray(size: Int): Array<out WorkoutEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside apply, dest is the receiver, so every write goes to dest in the order listed.
        dest.apply {
            writeString(workoutId)
            writeString(logId)
            writeString(habitTaskId)
            writeString(healthKitId)
            writeString(googleFitId)
            writeString(movementType)
            writeString(userId)
            writeString(name)
            writeString(notesTrainer)
            // writeParcelable accepts null for these optional summaries, and readParcelable yields
            // null at the same position.
            writeParcelable(techSummary, flags)
            writeParcelable(logSummary, flags)
            writeParcelable(metadata, flags)
            // The count must precede the elements. For three sections the output is 3 followed by
            // three parcelables, matching the map over 0 until 3 in createFromParcel.
            writeInt(sections.size)
            sections.forEach { writeParcelable(it, flags) }
        }
    }
}
