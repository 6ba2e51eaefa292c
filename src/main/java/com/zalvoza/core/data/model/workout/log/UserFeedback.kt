/*
 * Carries a user's feedback on a workout, namely a difficulty, free-text notes and technique
 * feedback, and parcels it so that difficulty and techFeedback each get a presence flag while the
 * notes are written as a nullable string.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UserFeedback(
    @Json(name = "difficulty") var difficulty: WorkoutDifficulty? = null,
    @Json(name = "notes_user") var notesUser: String? = null,
    @Json(name = "tech_feedback") var techFeedback: TechFeedback? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (difficulty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Because difficulty is a var it cannot be smart-cast, so !! is used after the null
            // check.
            difficulty!!.writeToParcel(dest, flags)
        }
        // Parcel.writeString accepts null and readString returns it, so the notes need no separate
        // flag.
        dest.writeString(notesUser)
        if (techFeedback == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            techFeedback!!.writeToParcel(dest, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<UserFeedback> {
        override fun createFromParcel(parcel: Parcel): UserFeedback {
            // The reads follow the same order as writeToParcel: flag and difficulty, then notes,
            // then flag and techFeedback.
            return UserFeedback(
                if (parcel.readInt() == 0) null else WorkoutDifficulty.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TechFeedback.CREATOR.createFromParcel(parcel),
            )
        }
        override fun newArray(size: Int): Array<UserFeedback?> {
            return arrayOfNulls(size)
        }
    }
}
