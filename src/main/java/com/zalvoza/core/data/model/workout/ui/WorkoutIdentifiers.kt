/*
 * Moves one set's position in a workout across Android parcels as two strings followed by eight
 * ints, written and read in the same order.
 */
package com.zalvoza.core.data.model.workout.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Where one set stands in a workout: its ids, and its place by section, cycle, exercise and set,
 * with the counts around it.
 */
data class WorkoutIdentifiers(
    val setId: String,
    val setLogId: String?,
    val sectionIndex: Int,
    val cycleIndex: Int,
    val cycleCount: Int,
    val exerciseIndex: Int,
    val setInCycle: Int,
    val totalSets: Int,
    val setIndex: Int,
    val setCount: Int
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // setId is non-null and read back with readString()!!. setLogId may be null, which
        // writeString and readString both carry.
        parcel.writeString(setId)
        parcel.writeString(setLogId)
        // The eight ints have no names in the parcel. Swapping two writes without swapping the
        // matching reads gives one property the other's value with no error; for example,
        // cycleIndex would receive sectionIndex.
        parcel.writeInt(sectionIndex)
        parcel.writeInt(cycleIndex)
        parcel.writeInt(cycleCount)
        parcel.writeInt(exerciseIndex)
        parcel.writeInt(setInCycle)
        parcel.writeInt(totalSets)
        parcel.writeInt(setIndex)
        parcel.writeInt(setCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutIdentifiers> {
        override fun createFromParcel(parcel: Parcel): WorkoutIdentifiers {
            return WorkoutIdentifiers(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutIdentifiers?> {
            return arrayOfNulls(size)
        }
    }
}
