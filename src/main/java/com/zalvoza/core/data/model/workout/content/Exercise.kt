/*
 * Describes one exercise in a cycle: its own id, the master id used to look up shared
 * ExerciseInfo, an optional swap record and its sets. Parceling writes both ids, then a 0/1 flag
 * followed by the swap details when present, then the set count and each set. CREATOR mirrors that
 * order and builds the sets with DeltaSet.CREATOR. The companion helpers resolve display and
 * spoken names from an ExerciseInfo map keyed by master id.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class Exercise(
        @Json(name = "exercise_id")
        var exerciseID: String,

        @Json(name = "exercise_master_id")
        var exerciseMasterID: String,

        @Json(name = "swap_performed")
        var performedSwapDetails: PerformedSwapDetails? = null,

        @Json(name = "sets")
        var sets: List<DeltaSet>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Exercise> = object : Parcelable.Creator<Exercise> {
            override fun createFromParcel(parcel: Parcel): Exercise {
                return Exercise(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcelableCreator<PerformedSwapDetails>().createFromParcel(parcel),
                    mutableListOf<DeltaSet>().apply {
                        repeat(parcel.readInt()) {
                            add(DeltaSet.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<Exercise?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the map entry for the master id, or null when that id is absent.
         */
        fun getExerciseInfo(exercises: Map<String, ExerciseInfo>, exercise: Exercise): ExerciseInfo? {
            return if (exercises.containsKey(exercise.exerciseMasterID)) {
                exercises[exercise.exerciseMasterID]
            } else {
                null
            }
        }

        /** display name of the exercise, falling back to the master id; null if the exercise is unknown */
        fun displayName(exercise: Exercise, exercises: Map<String, ExerciseInfo>): String? {
            val exerciseInfo = exercises[exercise.exerciseMasterID]
            // Returns null only when the master id is missing from the map; a known exercise
            // without a display name falls back to its master id.
            return exerciseInfo?.let { it.displayName ?: exercise.exerciseMasterID }
        }

        /** audible name represents displayName if audibleName hasn't been assigned (null) */
        fun audibleName(exercise: Exercise, exercises: Map<String, ExerciseInfo>): String? {
            val exerciseInfo = exercises[exercise.exerciseMasterID]
            // Tries the audible name, then the display name, then the master id, so info with no
            // audible name but with a display name yields the display name.
            return exerciseInfo?.let { it.audibleName ?: (it.displayName ?: exercise.exerciseMasterID) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exerciseID)
        parcel.writeString(exerciseMasterID)
        if (performedSwapDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            performedSwapDetails!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(sets.size)
        sets.forEach { it.writeToParcel(parcel, flags) }
    }
}
