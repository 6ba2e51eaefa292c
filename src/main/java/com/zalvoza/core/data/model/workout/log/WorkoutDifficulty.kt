/*
 * Rates how hard a workout felt, mapped to snake_case JSON values by Moshi's Json names, and makes
 * each constant parcelable by its Kotlin name.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

enum class WorkoutDifficulty(val text: String) : Parcelable {
    @Json(name = "way_too_easy")
    WAY_TOO_EASY("way_too_easy"),

    @Json(name = "too_easy")
    TOO_EASY("too_easy"),

    @Json(name = "just_right")
    JUST_RIGHT("just_right"),

    @Json(name = "too_hard")
    TOO_HARD("too_hard"),

    @Json(name = "way_too_hard")
    WAY_TOO_HARD("way_too_hard"),

    @Json(name = "unknown")
    UNKNOWN("unknown");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name such as JUST_RIGHT, not text, because createFromParcel looks
        // the value up by name.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutDifficulty> {
        override fun createFromParcel(parcel: Parcel): WorkoutDifficulty {
            // valueOf throws for any string that is not a constant name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WorkoutDifficulty?> {
            return arrayOfNulls(size)
        }
    }
}
