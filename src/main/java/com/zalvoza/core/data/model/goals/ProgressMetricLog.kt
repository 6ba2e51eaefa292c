/*
 * Holds one dated measurement entry, which Moshi decodes from JSON using the snake_case key in
 * each @Json annotation and Android can pass between components as a Parcelable. A Parcel carries
 * no field names, so the parcel constructor must read fields in exactly the order writeToParcel
 * writes them. The CREATOR companion is what Android calls to rebuild an instance.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class ProgressMetricLog(
    @Json(name = "id") var id: String,
    @Json(name = "date") var date: Instant,
    @Json(name = "date_created") var dateCreated: Instant?,
    @Json(name = "date_deleted") var dateDeleted: Instant?,
    @Json(name = "progress_metric_id") var progressMetricId: String?,
    @Json(name = "user_id") var userId: String?,
    @Json(name = "goal_id") var goalId: String?,
    @Json(name = "goal_tracker_id") var goalTrackerId: String?,
    @Json(name = "measurement") var measurement: Float?,
    @Json(name = "url_image") var urlImage: String?
) : Parcelable {

    /**
     * The id must be present, because readString()!! throws when the parcel holds null at that
     * position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Instant,
        parcel.readSerializable() as Instant?,
        parcel.readSerializable() as Instant?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(date)
        parcel.writeSerializable(dateCreated)
        parcel.writeSerializable(dateDeleted)
        parcel.writeString(progressMetricId)
        parcel.writeString(userId)
        parcel.writeString(goalId)
        parcel.writeString(goalTrackerId)
        // A nullable Float cannot be written directly, so an int flag comes first: 0 means no
        // measurement follows, and 1 means a float follows. For example, 2.5f is written as 1 and
        // then 2.5.
        if (measurement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(measurement!!)
        }
        parcel.writeString(urlImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressMetricLog> {
        override fun createFromParcel(parcel: Parcel): ProgressMetricLog {
            return ProgressMetricLog(parcel)
        }

        override fun newArray(size: Int): Array<ProgressMetricLog?> {
            return arrayOfNulls(size)
        }
    }
}
