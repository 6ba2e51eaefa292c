/*
 * Carries the streak length and streak-freeze count before and after an event, the maximum streak
 * afterwards and an optional tip, all parsed from JSON by Moshi. writeToParcel and
 * createFromParcel walk the six fields in constructor order. Adding or reordering a field means
 * changing both methods together.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CelebrationStreak(
    @Json(name = "length_before") val streakBefore: Int? = null,
    @Json(name = "length_after") val streakAfter: Int? = null,
    @Json(name = "max_after") val maxStreak: Int? = null,
    @Json(name = "tip") val tip: String? = null,
    @Json(name = "n_streak_freezes_before") val streakFreezeNumBefore: Int? = null,
    @Json(name = "n_streak_freezes_after") val streakFreezeNumAfter: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CelebrationStreak> {
        override fun createFromParcel(parcel: Parcel): CelebrationStreak {
            // Each nullable Int is stored as a 0 flag when null, or as a 1 flag followed by its
            // value. With streakBefore 3 and streakAfter null, the parcel starts 1, 3, 0, and the
            // next read is maxStreak's flag.
            return CelebrationStreak(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CelebrationStreak?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (streakBefore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(streakBefore)
        }
        if (streakAfter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(streakAfter)
        }
        if (maxStreak == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxStreak)
        }
        dest.writeString(tip)
        if (streakFreezeNumBefore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(streakFreezeNumBefore)
        }
        if (streakFreezeNumAfter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(streakFreezeNumAfter)
        }
    }
}
