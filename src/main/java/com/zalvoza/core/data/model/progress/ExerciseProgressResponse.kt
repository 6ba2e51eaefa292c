/*
 * Carries a summary of an exercise plus its SetRecord history, mapped by Moshi from "summary" and
 * "history". Parceling writes the summary first, then the history count and each record. The
 * Parcel constructor, reached through CREATOR, reads them back in that order, so both sides must
 * change together.
 */
package com.zalvoza.core.data.model.progress

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * @param summary any summary data for a given exercise
 * @param history a list of set records that reflect the user's historical performance
 * for a given exercise
 */
class ExerciseProgressResponse(
    @Json(name = "summary")
    var summary: ExerciseProgressSummary,

    @Json(name = "history")
    var history: List<SetRecord>
) : Parcelable {

    /**
     * Kotlin evaluates the arguments left to right, so the summary is read before the list count,
     * and a count of 3 reads exactly three SetRecords after it.
     */
    constructor(parcel: Parcel): this(

        ExerciseProgressSummary.createFromParcel(parcel),

        mutableListOf<SetRecord>().apply {
            parcel.readInt().also { size ->
                for (i in 0 until size) {
                    add(SetRecord.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        summary.writeToParcel(dest, flags)
        history.also {
            dest.writeInt(it.size)
            for (setRecord in it) {
                setRecord.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExerciseProgressResponse> {
        override fun createFromParcel(
            parcel: Parcel
        ): ExerciseProgressResponse {
            return ExerciseProgressResponse(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseProgressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
