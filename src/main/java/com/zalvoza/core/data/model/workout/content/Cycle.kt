/*
 * Holds a cycle's id and its ordered exercises, mapped from JSON by Moshi field names and passed
 * between Android components as a Parcel. writeToParcel writes the id, the exercise count, then
 * each exercise, and CREATOR reads them back in that same order, so the two must change together.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Cycle(
        @Json(name = "cycle_id")
        var cycleID: String,

        @Json(name = "exercises")
        var exercises: List<Exercise>,
        ) : Parcelable {
    companion object {
        fun getNumSets(cycle: Cycle): Int {
            // Sums set counts across exercises, so exercises with 3 and 4 sets give 7; reduce
            // needs at least one exercise and throws on an empty list.
            return cycle.exercises.map { it.sets.size }.reduce { a, b -> a + b }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cycle> = object : Parcelable.Creator<Cycle> {
            override fun createFromParcel(parcel: Parcel): Cycle {
                return Cycle(
                    parcel.readString()!!,
                    mutableListOf<Exercise>().apply {
                        repeat(parcel.readInt()) {
                            add(Exercise.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Cycle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cycleID)
        parcel.writeInt(exercises.size)
        exercises.forEach { it.writeToParcel(parcel, flags) }
    }
}
