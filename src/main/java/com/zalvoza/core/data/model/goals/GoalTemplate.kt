/*
 * Describes a goal template parsed from JSON, with a name, an example custom name and suggested
 * progress metric ids, and makes it Parcelable. writeToParcel writes the three strings and then
 * the id list, and the Parcel constructor reads them back in that same order.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GoalTemplate(
    @Json(name = "id")
    var id: String,
    @Json(name = "name")
    var name: String,
    @Json(name = "name_custom_example")
    var nameCustomExample: String,
    @Json(name = "progress_metric_ids_suggested")
    var progressMetricIdsSuggested: List<String>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(nameCustomExample)
        parcel.writeStringList(progressMetricIdsSuggested)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoalTemplate> {
        override fun createFromParcel(parcel: Parcel): GoalTemplate {
            return GoalTemplate(parcel)
        }

        override fun newArray(size: Int): Array<GoalTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
