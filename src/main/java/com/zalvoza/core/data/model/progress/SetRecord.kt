/*
 * Holds one logged set: its date, log id, workout name, optional reps, weight, time and reps in
 * reserve, and the estimatedOrm value. The asMarkerString and asString methods turn it into text
 * by checking ExerciseInfo flags in order, and they convert any weight into the given
 * WeightSystem. writeToParcel and the parcel constructor must keep the same field order, and each
 * optional number is preceded by a 0 or 1 presence flag.
 */
package com.zalvoza.core.data.model.progress

import units.WeightConversions
import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.workout.content.RepsInReserve
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem
import com.squareup.moshi.Json
import java.time.Instant
import app.time.DurationFormatter
import kotlinx.parcelize.parcelableCreator

data class SetRecord(
    @Json(name = "date") var date: Instant,
    @Json(name = "log_id") var logId: String,
    @Json(name = "workout_name") var workoutName: String,
    @Json(name = "reps") var reps: Int? = null,
    @Json(name = "weight") var weight: Float? = null,
    @Json(name = "time") var timeSec: Int? = null,
    @Json(name = "estimated_orm") var estimatedOrm: Float,
    @Json(name = "rir") var repsInReserve: RepsInReserve? = null,
) : Parcelable {

    /**
     * Constructor of set record
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Instant,
        parcel.readString()!!,
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readFloat(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readFloat(),
        if (parcel.readInt() != 0) parcelableCreator<RepsInReserve>().createFromParcel(parcel) else null
    )


    /**
     * Short string for a marker label
     */
    fun asMarkerString(info: ExerciseInfo, weightSystem: WeightSystem): String {
        // Copies the mutable property into a local value so that weight?.let works on one stable
        // value.
        val weight = weight
        // If more than one ExerciseInfo flag is true, the first matching branch wins.
        return when {
            info.isWeightedReps -> {
                val displayWeight = weight?.let { WeightConversions.toDisplayWeight(it, weightSystem) }
                "${reps} x $displayWeight${weightSystem.abbreviation()}"
            }
            info.isWeightedTimed -> {
                val displayWeight = weight?.let { WeightConversions.toDisplayWeight(it, weightSystem) }
                "$timeSec x $displayWeight${weightSystem.abbreviation()}"
            }
            // Bodyweight reps show only the count. Any other kind is formatted as a duration, with
            // a missing time treated as 0.
            info.isBodyweightReps -> "${reps}"
            else -> DurationFormatter.calculator.format(timeSec ?: 0)
        }
    }


    /**
     * Readable description of this set, e.g. "8 reps with 60kg"
     */
    fun asString(info: ExerciseInfo, weightSystem: WeightSystem): String {
        val weight = weight
        // The branch order here differs from asMarkerString, since bodyweight reps are checked
        // before weighted timed sets.
        return when {
            info.isWeightedReps -> {
                val displayWeight = weight?.let { WeightConversions.toDisplayWeight(it, weightSystem) }
                // For example, 8 reps with per-side reps and per-side weight of 60 give "8
                // reps/side with 60kg/side" when the abbreviation is "kg". A count of 1 gives "1
                // rep".
                val repString = if (reps == 1) "1 rep" else "$reps reps"
                val suffix = if (info.isRepsPerSide) "/side" else ""
                "$repString$suffix with $displayWeight${weightSystem.abbreviation()}" +
                        if (info.isWeightPerSide) "/side" else ""
            }
            info.isBodyweightReps -> {
                val repString = if (reps == 1) "1 rep" else "$reps reps"
                repString + if (info.isRepsPerSide) "/side" else ""
            }
            // Unlike the reps branch, a space separates the weight from its unit here.
            info.isWeightedTimed -> {
                val displayWeight = weight?.let { WeightConversions.toDisplayWeight(it, weightSystem) }
                "${timeSec} with $displayWeight ${weightSystem.abbreviation()}" +
                        if (info.isWeightPerSide) "/side" else ""
            }
            else -> DurationFormatter.calculator.format(timeSec ?: 0)
        }
    }

    /**
     * The write order is date, logId, workoutName, reps, weight, timeSec, estimatedOrm,
     * repsInReserve. This is the order the parcel constructor reads in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeString(logId)
        parcel.writeString(workoutName)
        // A 0 flag means null and no value follows. A 1 flag is followed by the value, which the
        // constructor reads only when the flag is nonzero.
        if (reps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reps!!)
        }
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(weight!!)
        }
        if (timeSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeSec!!)
        }
        parcel.writeFloat(estimatedOrm)
        if (repsInReserve == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // RepsInReserve writes itself inline after its flag, and the constructor reads it back
            // through parcelableCreator.
            repsInReserve!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetRecord> {
        override fun createFromParcel(parcel: Parcel): SetRecord {
            return SetRecord(parcel)
        }

        override fun newArray(size: Int): Array<SetRecord?> {
            return arrayOfNulls(size)
        }
    }
}
