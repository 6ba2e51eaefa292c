/*
 * Pairs an int image reference with a double alpha and parcels them as one int followed by one
 * double, which the Parcel constructor reads back in that order through CREATOR.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

data class MuscleImageWithAlpha(
    var imageRes: Int,
    var alpha  : Double
) : Parcelable {
    constructor(parcel: Parcel ) : this(
        parcel.readInt(),
        parcel.readDouble()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageRes)
        parcel.writeDouble(alpha)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MuscleImageWithAlpha> {
        override fun createFromParcel(parcel: Parcel): MuscleImageWithAlpha {
            return MuscleImageWithAlpha(parcel)
        }
        override fun newArray(size: Int): Array<MuscleImageWithAlpha?> {
            return arrayOfNulls(size)
        }
    }
}
