/*
 * Wraps the single Goal found under the goal key. Parcelling hands the same Parcel straight to the
 * Goal's own write and create methods, with no marker or length of its own, so the bytes are
 * exactly the Goal's.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpdateGoalResponse(
    @Json(name = "goal")
    var goal: Goal
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        goal.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateGoalResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateGoalResponse {
            return UpdateGoalResponse(Goal.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UpdateGoalResponse?> {
            return arrayOfNulls(size)
        }
    }
}
