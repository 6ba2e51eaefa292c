/*
 * Mirrors the data-layer ProgressMetric as a database-model entity that Moshi maps from snake_case
 * JSON keys and that Android can pass through a Parcel. The Parcelable code is written by hand, so
 * writeToParcel and createFromParcel must handle the fields in exactly the same order and with the
 * same encodings. The companion's fromMetric and toMetric copy the values field by field to and
 * from ProgressMetric.
 */
package com.zalvoza.core.database.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressMetricType
import com.squareup.moshi.Json

/**
 * Only id, name and type are non-null. Every other field is nullable, which is why the parcel code
 * needs presence flags for the Float fields.
 */
data class ProgressMetricEntity(

    @Json(name = "id") val id: String,

    @Json(name = "name") val name: String,

    @Json(name = "type") val type: ProgressMetricType,

    @Json(name = "health_connect_metric_id") val healthConnectMetricId: String?,

    @Json(name = "hint_text") val hintText: String?,

    @Json(name = "hint_video_url") val hintVideoUrl: String?,

    @Json(name = "unit_metric") val unitMetric: String?,

    @Json(name = "unit_imperial") val unitImperial: String?,

    @Json(name = "ratio_metric") val ratioMetric: Float?,

    @Json(name = "measurement_minimum") val measurementMinimum: Float?,

    @Json(name = "measurement_maximum") val measurementMaximum: Float?,

) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        // type is sent as a Serializable object, so ProgressMetricType must implement
        // Serializable, and createFromParcel casts the result back.
        writeSerializable(type)
        writeString(healthConnectMetricId)
        writeString(hintText)
        writeString(hintVideoUrl)
        writeString(unitMetric)
        writeString(unitImperial)
        // Nullable floats are written as a presence flag followed by the value
        if (ratioMetric == null) {
            // For example, a null ratioMetric writes only 0, while 2.5 writes 1 and then 2.5. The
            // reader reads the float only after a non-zero flag, which keeps the fields after it
            // aligned.
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(ratioMetric)
        }
        if (measurementMinimum == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(measurementMinimum)
        }
        if (measurementMaximum == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(measurementMaximum)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, and that static field is how the Android
         * framework finds the creator for a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressMetricEntity> = object : Parcelable.Creator<ProgressMetricEntity> {
            // Reads the values in the order writeToParcel wrote them. The !! on id and name holds
            // because both were written from non-null properties.
            override fun createFromParcel(parcel: Parcel): ProgressMetricEntity = with(parcel) {
                ProgressMetricEntity(
                    readString()!!,
                    readString()!!,
                    readSerializable() as ProgressMetricType,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readFloat(),
                    if (readInt() == 0) null else readFloat(),
                    if (readInt() == 0) null else readFloat(),
                )
            }
            override fun newArray(size: Int): Array<ProgressMetricEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Arguments are passed by position, so this relies on ProgressMetric's constructor taking
         * the values in this order. Swapping two String or Float parameters would still compile
         * and would silently swap the values.
         */
        fun ProgressMetric.fromMetric() = ProgressMetricEntity(
            id,
            name ,
            type,
            healthConnectMetricId,
            hintText,
            hintVideoUrl,
            unitMetric,
            unitImperial,
            ratioMetric,
            measurementMinimum,
            measurementMaximum,
        )

        /**
         * Inverse of fromMetric. Both are extension functions declared in the companion, so
         * callers need them in scope, for example by importing them from
         * ProgressMetricEntity.Companion.
         */
        fun ProgressMetricEntity.toMetric() = ProgressMetric(
            id,
            name ,
            type,
            healthConnectMetricId,
            hintText,
            hintVideoUrl,
            unitMetric,
            unitImperial,
            ratioMetric,
            measurementMinimum,
            measurementMaximum,
        )
    }
}
