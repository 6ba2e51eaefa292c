/*
 * Wraps the list of exercise progress items from the JSON field "items" so it can be passed as a
 * Parcelable: the item count is written first, then each item in order, and the parcel constructor
 * reads them back in that same order.
 */
package com.zalvoza.core.data.model.progress

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SelectedExerciseResponse(
    @Json(name = "items") var items: List<ExerciseProgressItem>,
) : Parcelable
{
    // Reads the count first, then builds exactly that many items in order, so this must mirror
    // writeToParcel.
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { ExerciseProgressItem.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedExerciseResponse> {
        override fun createFromParcel(parcel: Parcel): SelectedExerciseResponse {
            return SelectedExerciseResponse(parcel)
        }

        override fun newArray(size: Int): Array<SelectedExerciseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
