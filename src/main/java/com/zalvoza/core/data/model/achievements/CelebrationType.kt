/*
 * Lists the celebration kinds, with Moshi mapping each lowercase JSON string to a constant, and
 * lets a constant travel in a Parcel. The parcel carries the constant's name, such as
 * "STEPS_TO_BOLT", rather than its lowercase value.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

enum class CelebrationType(val value: String) : Parcelable {
    @Json(name = "workout") WORKOUT("workout"),
    @Json(name = "steps") STEPS("steps"),
    @Json(name = "workout_to_bolt") WORKOUT_TO_BOLT("workout_to_bolt"),
    @Json(name = "steps_to_bolt") STEPS_TO_BOLT("steps_to_bolt"),
    @Json(name = "streak_broken") STREAK_BROKEN("streak_broken"),
    @Json(name = "streak_step_goal_broken") STREAK_STEP_GOAL_BROKEN("streak_step_goal_broken"),
    @Json(name = "streak_freeze_activated") STREAK_FREEZE_ACTIVATED("streak_freeze_activated");

    companion object CREATOR : Parcelable.Creator<CelebrationType> {
        override fun createFromParcel(parcel: Parcel): CelebrationType {
            // valueOf needs the exact constant name that writeToParcel stored. A name matching no
            // constant throws IllegalArgumentException.
            return CelebrationType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CelebrationType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
