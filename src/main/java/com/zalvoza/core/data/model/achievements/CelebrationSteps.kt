/*
 * Wraps the optional step goal read from the "n_steps_goal" JSON key. It goes into a parcel as a
 * presence flag, followed by the value only when one is set.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CelebrationSteps(
    @Json(name = "n_steps_goal") val stepsGoal: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CelebrationSteps> {
        override fun createFromParcel(parcel: Parcel): CelebrationSteps {
            // The flag must be read first. A goal of 8000 is stored as 1 then 8000, and null is
            // stored as a lone 0.
            val stepsGoal = if (parcel.readInt() == 0) null else parcel.readInt()
            return CelebrationSteps(stepsGoal)
        }

        override fun newArray(size: Int): Array<CelebrationSteps?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (stepsGoal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stepsGoal)
        }
    }
}
