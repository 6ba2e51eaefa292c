/*
 * Describes a user's goal, parsed from JSON and parcelled field by field. The Parcel constructor
 * reads the values in the exact order that writeToParcel writes them. The two string-id lists and
 * the summaries list may be null, and each has its own way of marking null in the parcel.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class Goal(
    @Json(name = "id")
    var id: String,
    @Json(name = "user_id")
    var userId: String,
    @Json(name = "date_created")
    var dateCreated: Instant,
    @Json(name = "goal_template_id")
    var goalTemplateId: String,
    @Json(name = "name_custom")
    var nameCustom: String,
    @Json(name = "name")
    var name: String,
    @Json(name = "progress_metric_ids_suggested")
    var progressMetricIdsSuggested: List<String>? = emptyList(),
    @Json(name = "progress_metric_ids_selected")
    var progressMetricIdsSelected: List<String>? = emptyList(),
    @Json(name = "progress_metric_summaries")
    var progressMetricSummaries: List<ProgressMetricSummary>? = emptyList(),
) : Parcelable {
    /**
     * The strings are read with !!, since writeToParcel always writes non-null values for these
     * non-null properties. createStringArrayList returns null when the list was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Instant,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) {
            // This branch runs only when the flag is 1. The count that follows then decides how
            // many summaries are read.
            mutableListOf<ProgressMetricSummary>().apply {
                repeat(parcel.readInt()) {
                    add(ProgressMetricSummary.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id)
        parcel.writeString(userId)
        // Instant implements Serializable, so it is written as a serialized object and cast back
        // from readSerializable on the read side.
        parcel.writeSerializable(dateCreated)
        parcel.writeString(goalTemplateId)
        parcel.writeString(nameCustom)
        parcel.writeString(name)
        // writeStringList records a null list as a count of -1, which lets createStringArrayList
        // restore null rather than an empty list.
        parcel.writeStringList(progressMetricIdsSuggested)
        parcel.writeStringList(progressMetricIdsSelected)
        // A flag separates null from empty: null summaries write only 0, while an empty list
        // writes 1 and then 0, and each reads back as it was.
        progressMetricSummaries?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Goal> {
        override fun createFromParcel(parcel: Parcel): Goal {
            return Goal(parcel)
        }

        override fun newArray(size: Int): Array<Goal?> {
            return arrayOfNulls(size)
        }
    }
}
