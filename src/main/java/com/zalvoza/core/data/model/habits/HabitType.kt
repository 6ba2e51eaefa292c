/*
 * Lists the habit categories, each paired with a lowercase text value, and parcels a constant as
 * its name string.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable

enum class HabitType(val text: String): Parcelable {
    NUTRITION("nutrition"),
    MOVEMENT("movement"),
    MINDFULNESS("mindfulness"),
    RECOVERY("recovery"),
    QUEUE("queue"),
    WORKOUTS("workouts"),
    PROGRESS_METRIC_MEASUREMENT("progress_metric_measurement"),
    STEPS("steps"),
    UNKNOWN("unknown");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the constant's name rather than its text, so createFromParcel can look it up with
     * valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<HabitType> {
        /**
         * valueOf throws IllegalArgumentException for a name that matches no constant, and !!
         * throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): HabitType {
            return HabitType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HabitType?> {
            return arrayOfNulls(size)
        }
    }
}
