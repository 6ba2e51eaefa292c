/*
 * Holds one exercise's set-record history together with its ProgressItem, mapped by Moshi from
 * "history" and "progress_item". For parcels, writeToParcel emits the history size, each SetRecord
 * in list order, then the ProgressItem. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.zalvoza.core.data.model.progress

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ExerciseProgressItem (
    @Json(name = "history")
    var history: List<SetRecord>,

    @Json(name = "progress_item")
    var progressItem: ProgressItem
): Parcelable {
    /**
     * A size of 0 leaves history empty, and reordering the reads here or the writes in
     * writeToParcel misaligns every later read.
     */
    constructor(parcel: Parcel): this(

        mutableListOf<SetRecord>().apply {
            parcel.readInt().also { size ->
                for (i in 0 until size) {
                    add(SetRecord.createFromParcel(parcel))
                }
            }
        },

        ProgressItem.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        history.also {
            dest.writeInt(it.size)
            for (setRecord in it) {
                setRecord.writeToParcel(dest, flags)
            }
        }

        progressItem.writeToParcel(dest, flags)

    }

    companion object CREATOR : Parcelable.Creator<ExerciseProgressItem> {
        override fun createFromParcel(parcel: Parcel): ExerciseProgressItem {
            return ExerciseProgressItem(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseProgressItem?> {
            return arrayOfNulls(size)
        }
    }
}
