/*
 * Holds one exercise row's list position, identifiers, display data and progress status, and
 * flattens it to an Android Parcel and back. writeToParcel and the private Parcel constructor must
 * handle the same fields in the same order. clone builds a new entry from copies of the nested
 * values.
 */
package com.zalvoza.core.data.model.workout.ui

import android.os.Parcel
import android.os.Parcelable

data class ExerciseEntry(
    var listIndex: Int,
    var workoutIdentifiers: WorkoutIdentifiers? = null,
    var exerciseUiInfo: ExerciseUiInfo? = null,
    var exerciseStatus: ExerciseEntryStatus = ExerciseEntryStatus.EMPTY,
    var exerciseUiDetails: ExerciseUiDetails? = null,
    var sectionUiDetails: SectionUiDetails? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable field behind an
     * int flag is read only when its flag is nonzero, so a flag out of step shifts every later
     * read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let {
            if (it == 0) null else WorkoutIdentifiers.createFromParcel(parcel)
        },
        parcel.readParcelable(ExerciseEntry::class.java.classLoader),
        ExerciseEntryStatus.valueOf(parcel.readString()!!),
        parcel.readInt().let {
            if (it == 0) null else ExerciseUiDetails.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else SectionUiDetails.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listIndex)
        workoutIdentifiers.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // writeParcelable handles null itself and also stores the class name, so no flag int is
        // written here. The constructor's readParcelable resolves it with this class's loader.
        dest.writeParcelable(exerciseUiInfo, flags)
        dest.writeString(exerciseStatus.name)
        exerciseUiDetails.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        sectionUiDetails.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExerciseEntry> {
        override fun createFromParcel(parcel: Parcel): ExerciseEntry {
            return ExerciseEntry(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseEntry?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Builds a new entry with the same index and status. It calls copy() on each nested value that is
 * present and leaves absent ones null.
 */
fun ExerciseEntry.clone(): ExerciseEntry {
    return ExerciseEntry(
        this.listIndex,
        this.workoutIdentifiers?.copy(),
        this.exerciseUiInfo?.copy(),
        this.exerciseStatus,
        this.exerciseUiDetails?.copy(),
        this.sectionUiDetails?.copy()
    )
}
