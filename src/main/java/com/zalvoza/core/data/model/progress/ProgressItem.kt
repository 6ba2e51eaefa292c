package com.zalvoza.core.data.model.progress

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.squareup.moshi.Json

/**
 * @param setRecord the record containing information about the user's performance
 * @param exerciseInfo user visible information about the exercise corresponding to this
 * progress item
 * @param workoutsPerformed the number of times a workout containing the relevant exercise
 * has been completed
 */
data class ProgressItem (

    @Json(name = "exercise_info")
    var exerciseInfo: ExerciseInfo,

    @Json(name = "set_record")
    var setRecord: SetRecord,

    @Json(name = "workouts_performed")
    var workoutsPerformed: Int
) : Parcelable {

    /**
     * Reads exercise info, then set record, then the workout count, the same order writeToParcel
     * writes them.
     */
    constructor(parcel: Parcel): this(
        ExerciseInfo.createFromParcel(parcel),
        SetRecord.createFromParcel(parcel),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must stay in step with the parcel constructor, since the parcel holds no field
     * names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        exerciseInfo.writeToParcel(dest, flags)
        setRecord.writeToParcel(dest, flags)
        // The workout count is written last because it is read last, after both nested objects.
        dest.writeInt(workoutsPerformed)
    }

    companion object CREATOR : Parcelable.Creator<ProgressItem> {
        override fun createFromParcel(parcel: Parcel): ProgressItem {
            return ProgressItem(parcel)
        }

        override fun newArray(size: Int): Array<ProgressItem?> {
            return arrayOfNulls(size)
        }
    }
}
