/*
 * Holds one workout log's start and end instants plus five optional sections (feedback, cardio,
 * biometrics, metrics and muscle fatigue), mapped to snake_case JSON keys for Moshi. The same
 * object also crosses Android Parcels: writeToParcel lays the fields out in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant
import kotlinx.parcelize.parcelableCreator

/**
 * Summary of workout log.
 */
data class LogSummary (
    @Json(name = "date_started") var dateStarted : Instant,
    @Json(name = "date_ended") var dateEnded : Instant,
    @Json(name = "user_feedback2") var userFeedback: UserFeedback? = null,
    @Json(name = "cardio_metrics") var cardioMetrics: CardioMetrics? = null,
    @Json(name = "biometrics") var biometrics: Biometrics? = null,
    @Json(name = "metrics") var metrics: LogSummaryMetrics? = null,
    @Json(name = "muscle_fatigue") var muscleFatigue: MuscleFatigue? = null
) : Parcelable {

    /**
     * Reads the two instants, then an int flag before each optional section, where 0 means null
     * and any other value means that section's own data follows. A change of order here that is
     * not mirrored in writeToParcel misaligns every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Instant,
        parcel.readSerializable() as Instant,
        parcel.readInt().let { if (it == 0) null else UserFeedback.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<CardioMetrics>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Biometrics.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else LogSummaryMetrics.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else MuscleFatigue.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Both instants go through Java serialization. Each nullable section is written as 0 alone, or
     * as 1 followed by its own writeToParcel output; for example, with only metrics set, the flags
     * read 0, 0, 0, 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(dateStarted)
        parcel.writeSerializable(dateEnded)
        if (userFeedback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userFeedback!!.writeToParcel(parcel, flags)
        }
        if (cardioMetrics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardioMetrics!!.writeToParcel(parcel, flags)
        }
        if (biometrics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            biometrics!!.writeToParcel(parcel, flags)
        }
        if (metrics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metrics!!.writeToParcel(parcel, flags)
        }
        if (muscleFatigue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            muscleFatigue!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogSummary> {
        override fun createFromParcel(parcel: Parcel): LogSummary {
            return LogSummary(parcel)
        }

        override fun newArray(size: Int): Array<LogSummary?> {
            return arrayOfNulls(size)
        }
    }
}
