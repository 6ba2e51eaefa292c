/*
 * Holds a personal-record value for one exercise master id plus a flag for whether the record is
 * new, named for JSON by Moshi and parceled by hand. The parcel layout is the id string, then a
 * flagged float, then a flagged boolean, and the constructor reads them back in that same order.
 */
package com.zalvoza.core.data.model.workout

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * isPrNew defaults to false only when omitted from the constructor; a parcel can still restore it
 * as null.
 */
data class ExercisePrCache(
    @Json(name = "exercise_master_id") var exerciseMasterId: String? = null,
    @Json(name = "pr") var pr: Float? = null,
    @Json(name = "is_pr_new") var isPrNew: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        parcel.writeString(exerciseMasterId)
        // The !! is needed because Kotlin won't smart-cast a mutable var property after the null
        // check; a null pr writes just a single 0.
        if (pr == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeFloat(pr!!)
        }
        if (isPrNew == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(if (isPrNew!!) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ExercisePrCache> {
        override fun createFromParcel(parcel: Parcel): ExercisePrCache = ExercisePrCache(parcel)
        override fun newArray(size: Int): Array<ExercisePrCache?> = arrayOfNulls(size)
    }
}
