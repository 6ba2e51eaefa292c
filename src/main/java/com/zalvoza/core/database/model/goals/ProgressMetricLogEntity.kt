/*
 * Applies the same pattern to a single logged measurement: a Moshi-mapped entity that mirrors
 * ProgressMetricLog, a hand-written Parcelable implementation whose write and read sequences must
 * stay in step, and companion extension functions that copy fields to and from the data model. The
 * log refers to its metric, user, goal and goal tracker only by id strings.
 */
package com.zalvoza.core.database.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.goals.ProgressMetricLog
import com.squareup.moshi.Json
import java.time.Instant

/**
 * Only id and date are non-null. The creation and deletion timestamps, the ids, the measurement
 * and the image URL are all optional.
 */
data class ProgressMetricLogEntity(

    @Json(name = "id") val id: String,

    @Json(name = "date") val date: Instant,

    @Json(name = "date_created") val dateCreated: Instant?,

    @Json(name = "date_deleted") val dateDeleted: Instant?,

    @Json(name = "progress_metric_id") val progressMetricId: String?,

    @Json(name = "user_id") val userId: String?,

    @Json(name = "goal_id") val goalId: String?,

    @Json(name = "goal_tracker_id") val goalTrackerId: String?,

    @Json(name = "measurement") val measurement: Float?,

    @Json(name = "url_image") val urlImage: String?,

    ) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        // Instant is Serializable, so the timestamps go through writeSerializable. A null
        // dateCreated or dateDeleted is written as a null entry and read back as null through the
        // casts to Instant?.
        writeSerializable(date)
        writeSerializable(dateCreated)
        writeSerializable(dateDeleted)
        writeString(progressMetricId)
        writeString(userId)
        writeString(goalId)
        writeString(goalTrackerId)
        // Nullable float is written as a presence flag followed by the value
        if (measurement == null) {
            // The flag block sits between goalTrackerId and urlImage, so the reader must read the
            // flag, then the float only when the flag is non-zero, and only then urlImage. For
            // example, a measurement of 72.4 writes 1 and then 72.4.
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(measurement)
        }
        writeString(urlImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressMetricLogEntity> = object : Parcelable.Creator<ProgressMetricLogEntity> {
            // Follows writeToParcel step for step. Each Instant cast relies on its
            // readSerializable call landing on the value written at the same position.
            override fun createFromParcel(parcel: Parcel): ProgressMetricLogEntity = with(parcel) {
                ProgressMetricLogEntity(
                    readString()!!,
                    readSerializable() as Instant,
                    readSerializable() as Instant?,
                    readSerializable() as Instant?,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readFloat(),
                    readString(),
                )
            }
            override fun newArray(size: Int): Array<ProgressMetricLogEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies by position, so it depends on ProgressMetricLog's constructor order. The three
         * Instant fields or the four id strings could be swapped without any compile error.
         */
        fun ProgressMetricLog.fromMetricLog() = ProgressMetricLogEntity(
            id,
            date,
            dateCreated,
            dateDeleted,
            progressMetricId,
            userId,
            goalId,
            goalTrackerId,
            measurement,
            urlImage,
        )

        /**
         * Inverse of fromMetricLog, with the same positional order.
         */
        fun ProgressMetricLogEntity.toMetricLog() = ProgressMetricLog(
            id,
            date,
            dateCreated,
            dateDeleted,
            progressMetricId,
            userId,
            goalId,
            goalTrackerId,
            measurement,
            urlImage,
        )
    }
}
