/*
 * Pairs an ExerciseProgressSummary with a SetRecord history, mapped by Moshi from "summary" and
 * "history". It uses the same parcel layout as ExerciseProgressResponse: summary, then history
 * size, then each record. Reading and writing must keep that order, since the parcel carries no
 * field tags.
 */
package com.zalvoza.core.data.model.progress

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetExerciseProgressResponse(
    @Json(name = "summary")
    var summary: ExerciseProgressSummary,

    @Json(name = "history")
    var history: List<SetRecord>
): Parcelable {
    /**
     * An empty history parcels as a lone 0 count, which rebuilds as an empty mutable list.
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

    companion object CREATOR : Parcelable.Creator<GetExerciseProgressResponse> {
        override fun createFromParcel(parcel: Parcel): GetExerciseProgressResponse {
            return GetExerciseProgressResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetExerciseProgressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
