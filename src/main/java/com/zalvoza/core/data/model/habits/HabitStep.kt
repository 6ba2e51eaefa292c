/*
 * One numbered habit step with its type and status, parceled as an Int, then HabitType's own
 * fields inline, then the status name.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable

data class HabitStep(
    var step: Int,
    var type: HabitType,
    var status: HabitStepStatus
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(step)
        // createFromParcel must read HabitType back at this same position.
        type.writeToParcel(dest, flags)
        // Stored by name, so valueOf throws if the name matches no constant.
        dest.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<HabitStep> {
        override fun createFromParcel(parcel: Parcel): HabitStep {
            return HabitStep(parcel.readInt(), HabitType.CREATOR.createFromParcel(parcel), HabitStepStatus.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<HabitStep?> {
            return arrayOfNulls(size)
        }
    }
}
