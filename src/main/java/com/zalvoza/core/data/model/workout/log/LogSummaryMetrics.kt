/*
 * Holds one workout log's summary figures as Moshi reads them and makes them Parcelable. Scalar
 * fields go through writeValue and readValue, which tag each value's type so nulls return as null.
 * The string list goes last through the string-list calls. The parcel constructor must read the
 * eleven fields in the order writeToParcel writes them.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The figures of one logged workout: how long it took against the plan, the calories and volume,
 * the performance score, the heart rate, and the exercises (by master id) with a new personal
 * best. durationPerformed and durationExpected are seconds.
 */
data class LogSummaryMetrics(
    @Json(name = "duration_performed") var durationPerformed: Int? = null,
    @Json(name = "duration_expected") var durationExpected: Int? = null,
    @Json(name = "calories") var calories: Float? = null,
    @Json(name = "volume") var volume: Float? = null,
    @Json(name = "fit_score") var fitScore: Float? = null,
    @Json(name = "heartrate_average") var averageHeartRate: Int? = null,
    @Json(name = "heartrate_max") var maxHeartRate: Int? = null,
    @Json(name = "sets_performed") var setsPerformed: Int? = null,
    @Json(name = "reps_performed") var repsPerformed: Int? = null,
    @Json(name = "distance") var distance: Float? = null,
    @Json(name = "exercise_personal_bests") var exercisePersonalBests: List<String>? = null
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them; writeValue keeps nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, durationPerformed 1800 against durationExpected 1500 is a 30-minute workout
        // planned at 25 minutes. Either value may be null and is restored as null.
        parcel.writeValue(durationPerformed)
        parcel.writeValue(durationExpected)
        parcel.writeValue(calories)
        parcel.writeValue(volume)
        parcel.writeValue(fitScore)
        parcel.writeValue(averageHeartRate)
        parcel.writeValue(maxHeartRate)
        parcel.writeValue(setsPerformed)
        parcel.writeValue(repsPerformed)
        parcel.writeValue(distance)
        // A null list is written as a length of -1, and createStringArrayList returns null for it.
        // An empty list comes back empty, so the two stay distinct.
        parcel.writeStringList(exercisePersonalBests)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the static field when it unparcels
     * LogSummaryMetrics.
     */
    companion object CREATOR : Parcelable.Creator<LogSummaryMetrics> {
        override fun createFromParcel(parcel: Parcel): LogSummaryMetrics {
            return LogSummaryMetrics(parcel)
        }

        override fun newArray(size: Int): Array<LogSummaryMetrics?> {
            return arrayOfNulls(size)
        }
    }
}
