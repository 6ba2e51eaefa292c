/*
 * Carries optional feedback on a set: a difficulty, chosen chips, free-text notes and how long it
 * was open. Because these fields may be null, writeToParcel writes an int flag (0 absent, 1
 * present) before each nullable value except notes. CREATOR reads the flags and values back in
 * exactly that order.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.shared.data.workout.content.SetDifficulty
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class DeltaSetUserFeedback(
        @Json(name = "difficulty")
        var setDifficulty: SetDifficulty? = null,

        @Json(name = "chips")
        var userFeedbackChipList: List<UserFeedbackChip>? = null,

        @Json(name = "notes")
        var notes: String? = null,

        @Json(name = "time_open_ms")
        var timeOpenMs: Long? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeltaSetUserFeedback> = object : Parcelable.Creator<DeltaSetUserFeedback> {
            override fun createFromParcel(parcel: Parcel): DeltaSetUserFeedback {
                return DeltaSetUserFeedback(
                    if (parcel.readInt() == 0) null else SetDifficulty.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else mutableListOf<UserFeedbackChip>().apply {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<UserFeedbackChip>().createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<DeltaSetUserFeedback?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (setDifficulty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(setDifficulty!!.name)
        }

        if (userFeedbackChipList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userFeedbackChipList!!.size)
            userFeedbackChipList!!.forEach { it.writeToParcel(parcel, flags) }
        }

        // No presence flag is needed here, since writeString stores null itself and readString
        // returns it.
        parcel.writeString(notes)

        if (timeOpenMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timeOpenMs!!)
        }
    }
}
