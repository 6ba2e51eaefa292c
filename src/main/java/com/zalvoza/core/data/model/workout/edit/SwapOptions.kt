/*
 * Groups four optional exercise lists, suggested, equipment, pain and somethingNew, and parcels
 * them in that fixed order. Each list becomes a presence flag, then a count and its exercises, and
 * createFromParcel reads the four blocks back in the same order. Adding or reordering a field
 * means changing both methods together. The constructor defaults each list to empty, yet a null
 * list survives a parcel round trip as null.
 */
package com.zalvoza.core.data.model.workout.edit

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.workout.content.Exercise
import com.squareup.moshi.Json

class SwapOptions(
    @Json(name = "suggested")
    var suggested : List<Exercise>? = listOf(),

    @Json(name = "equipment")
    var equipment : List<Exercise>? = listOf(),

    @Json(name = "pain")
    var pain : List<Exercise>? = listOf(),

    @Json(name = "something_new")
    var somethingNew : List<Exercise>? = listOf()
) : Parcelable {
    /**
     * Parcel outbound data
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0. A non-null list writes 1, its size and then each exercise, so
        // [a, b] becomes 1, 2, a, b.
        if(suggested == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Because suggested is a var, Kotlin cannot smart-cast it after the null check, so
            // each use needs !!.
            dest.writeInt(suggested!!.size)
            for(exercise in suggested!!) {
                exercise.writeToParcel(dest, flags)
            }
        }
        if(equipment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(equipment!!.size)
            for(exercise in equipment!!) {
                exercise.writeToParcel(dest, flags)
            }
        }
        if(pain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pain!!.size)
            for(exercise in pain!!) {
                exercise.writeToParcel(dest, flags)
            }
        }
        if(somethingNew == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(somethingNew!!.size)
            for(exercise in somethingNew!!) {
                exercise.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapOptions> = object : Parcelable.Creator<SwapOptions> {
            /**
             * Unparcel inbound data
             */
            override fun createFromParcel(parcel: Parcel): SwapOptions {
                return SwapOptions(
                    suggested = if(parcel.readInt() != 0) {
                        ArrayList<Exercise>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                // Exercise.CREATOR must read exactly what Exercise.writeToParcel
                                // wrote, or the next list's flag is read from the wrong position.
                                add(Exercise.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    equipment = if(parcel.readInt() != 0) {
                        ArrayList<Exercise>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(Exercise.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    pain = if(parcel.readInt() != 0) {
                        ArrayList<Exercise>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(Exercise.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    somethingNew = if(parcel.readInt() != 0) {
                        ArrayList<Exercise>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(Exercise.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<SwapOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
