/*
 * Carries a streak count, a danger flag and a freeze count across Android components as a
 * Parcelable, writing three Ints that Creator reads back in the same order.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable

data class StreakSummary(
    val streak: Int,
    val inDanger: Boolean = false,
    val streakFreezesNum: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(streak)
        // The Boolean travels as 1 or 0; the reader turns any nonzero value into true.
        parcel.writeInt(if (inDanger) 1 else 0)
        parcel.writeInt(streakFreezesNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StreakSummary> {
        override fun createFromParcel(parcel: Parcel): StreakSummary {
            return StreakSummary(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StreakSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreakSummary> = Creator()
    }
}
