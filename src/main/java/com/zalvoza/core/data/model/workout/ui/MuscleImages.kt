/*
 * Holds two int lists, secondary and primary, and parcels each one as its size followed by its
 * elements, with secondary first.
 */
package com.zalvoza.core.data.model.workout.ui

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MuscleImages(var secondary: List<Int>, var primary: List<Int>) : Parcelable {
    /**
     * Reads the secondary list before the primary one, matching the writer. Each size decides how
     * many ints follow, so a wrong count misaligns the primary list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.let {
            val secondarySize = it.readInt()
            val secondaryArray = ArrayList<Int>(secondarySize)
            (0 until secondarySize).mapTo(secondaryArray) { _ ->
                it.readInt()
            }
        },
        parcel.let {
            val primarySize = it.readInt()
            val primaryArray = ArrayList<Int>(primarySize)
            (0 until primarySize).mapTo(primaryArray) { _ ->
                it.readInt()
            }
        }
    )

    /**
     * For example, secondary [3, 5] and primary [] are written as 2, 3, 5, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(secondary.size)
            secondary.forEach { m ->
                it.writeInt(m)
            }
            it.writeInt(primary.size)
            primary.forEach { m ->
                it.writeInt(m)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MuscleImages> {
        override fun createFromParcel(parcel: Parcel): MuscleImages {
            return MuscleImages(parcel)
        }

        override fun newArray(size: Int): Array<MuscleImages?> {
            return arrayOfNulls(size)
        }
    }
}
