/*
 * Wraps an optional steps goal, mapped from the JSON key steps, as a Parcelable. The nested goal
 * is written into the same parcel after a presence flag, so the outer and inner read orders must
 * line up.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DailyMetricGoals(
    @Json(name = "steps")
    val steps: DailyMetricGoal? = null
) : Parcelable {
    /**
     * Only a nonzero flag makes it read the nested goal from the same parcel; a 0 gives null
     * steps.
     */
    private constructor(parcel: Parcel) : this(
        steps = parcel.readInt().takeIf { it != 0 }?.let { DailyMetricGoal.createFromParcel(parcel) }
    )

    /**
     * Writes 1 and then the goal's own fields inline, or only 0 when there is no goal.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (steps != null) {
            parcel.writeInt(1);
            steps.writeToParcel(parcel,flags)
        } else {
            parcel.writeInt(0);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyMetricGoals> {
        override fun createFromParcel(parcel: Parcel): DailyMetricGoals {
            return DailyMetricGoals(parcel)
        }

        override fun newArray(size: Int): Array<DailyMetricGoals?> {
            return arrayOfNulls(size)
        }
    }

}
