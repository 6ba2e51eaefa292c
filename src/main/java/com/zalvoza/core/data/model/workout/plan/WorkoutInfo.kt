/*
 * Describes one workout entry with its task and workout ids, date, duration, name, coach notes and
 * an optional sharing user, decoded by Moshi and parcelled field by field. writeToParcel and the
 * parcel constructor must keep the same order, and the nested SharingUser is written inline
 * through its own parcel code.
 */
package com.zalvoza.core.data.model.workout.plan

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class WorkoutInfo(
    @Json(name = "habit_task_id") val habitTaskId: String? = null,
    @Json(name = "date") val date: Instant? = null,
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "workout_id") val workoutId: String? = null,
    @Json(name = "notes_coach") val coachNotes: String? = null,
    @Json(name = "sharing_user") val sharingUser: SharingUser? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as Instant?,
        parcel.readInt().let {
            // A flag of 1 means the next int is the duration, so a stored 0 is not confused with
            // null.
            if(it == 0) null
            else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else SharingUser.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(habitTaskId)
        // Instant is Serializable, so the date goes through Java serialization and is read back
        // with a cast; a null date is written as null.
        parcel.writeSerializable(date)
        // A duration of 45 writes 1, 45; null writes only 0.
        if(duration == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        parcel.writeString(name)
        parcel.writeString(workoutId)
        parcel.writeString(coachNotes)
        sharingUser.let {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutInfo> {
        override fun createFromParcel(parcel: Parcel): WorkoutInfo {
            return WorkoutInfo(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutInfo?> {
            return arrayOfNulls(size)
        }
    }
}
