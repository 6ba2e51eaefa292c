/*
 * Holds one exercise set as Moshi reads it from the workout content and makes it Parcelable with a
 * hand-written format. Only setID is written bare. Every other field is written as an int flag, 0
 * for null and 1 for present, followed by the value when present. CREATOR reads back in exactly
 * the order writeToParcel writes. Adding, removing or moving a field must change both together, or
 * every later read takes bytes meant for another field.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

/**
 * One set of an exercise: the targets the plan gives, what the user performed (filled in while the
 * workout runs), the trainer's notes, the motion analysis of the set and the user's feedback on it.
 */
data class DeltaSet(
        @Json(name = "set_id")
        var setID: String,

        @Json(name = "set_log_id")
        var setLogID: String? = null,

        @Json(name = "weight_target")
        var weightTarget: Float? = null,

        @Json(name = "weight_performed")
        var weightPerformed: Float? = null,

        @Json(name = "reps_target")
        var repsTarget: Int? = null,

        @Json(name = "reps_performed")
        var repsPerformed: Int? = null,

        @Json(name = "time_target")
        var timeTarget: Int? = null,

        @Json(name = "time_performed")
        var timePerformed: Int? = null,

        @Json(name = "rest_target")
        var restTarget: Int? = null,

        @Json(name = "rest_performed")
        var restPerformed: Int? = null,

        @Json(name = "performance_index")
        var performanceIndex: Int? = null,

        @Json(name = "set_start_date")
        var setStartDate: Instant? = null,

        @Json(name = "set_end_date")
        var setEndDate: Instant? = null,

        @Json(name = "notes_trainer")
        var notesTrainer: String? = null,

        @Json(name = "rir")
        var repsInReserve: RepsInReserve? = null,

        @Json(name = "feedback_request")
        var feedbackRequest: FeedbackRequest? = null,

        @Json(name = "repcognition_response")
        var repcognitionResponse: RepcognitionResponse? = null,

        @Json(name = "user_feedback")
        var deltaSetUserFeedback: DeltaSetUserFeedback? = null,

        @Json(name = "pr")
        var pr: Boolean? = null,

        @Json(name = "pr_new")
        var prNew: Boolean? = null
) : Parcelable {
    // @JvmField exposes CREATOR as a plain static field, which is where Android looks for it when
    // it unparcels a DeltaSet.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeltaSet> = object : Parcelable.Creator<DeltaSet> {
            // Arguments are evaluated left to right, so each flag's readInt happens just before
            // its value is read, and a flag of 0 consumes nothing further. setID is read with a
            // non-null assertion, so a parcel whose first string is null throws.
            override fun createFromParcel(parcel: Parcel): DeltaSet {
                // Arguments follow the write order; each nullable value is preceded by a 0/1 flag.
                return DeltaSet(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readSerializable() as Instant,
                    if (parcel.readInt() == 0) null else parcel.readSerializable() as Instant,
                    if (parcel.readInt() == 0) null else parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readParcelable(RepsInReserve::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readParcelable(FeedbackRequest::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readParcelable(RepcognitionResponse::class.java.classLoader),
                    if (parcel.readInt() == 0) null else DeltaSetUserFeedback.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            // Gives an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<DeltaSet?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returns 0, declaring no file descriptors among the flattened contents.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // setID has no presence flag because its type is non-null. It is first in the parcel and
        // first in the reader.
        parcel.writeString(setID)
        setLogID.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it)
            }
        }
        // For example, a weightTarget of 42.5 writes 1 and then 42.5f. A null weightTarget writes
        // only 0, and the reader returns null without reading a float.
        weightTarget.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        weightPerformed.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        // The seven Int fields from repsTarget to performanceIndex all use the same
        // flag-and-writeInt pair. They are read back by seven matching readInt pairs.
        repsTarget.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        repsPerformed.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        timeTarget.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        timePerformed.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        restTarget.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        restPerformed.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        performanceIndex.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // Instant is written through Java serialization and read back with a cast to Instant, so
        // both dates rely on Instant being Serializable.
        setStartDate.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeSerializable(it)
            }
        }
        setEndDate.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeSerializable(it)
            }
        }
        // notesTrainer is read back with a non-null assertion after a flag of 1. This holds
        // because a string is only written when it was non-null.
        notesTrainer.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it)
            }
        }
        // The three nested parcelables go through writeParcelable, which also writes their class
        // name. readParcelable uses that name with the given class loader to rebuild each one.
        repsInReserve.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeParcelable(it, flags)
            }
        }
        feedbackRequest.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeParcelable(it, flags)
            }
        }
        repcognitionResponse.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeParcelable(it, flags)
            }
        }
        // deltaSetUserFeedback writes its fields straight into this parcel with no class name. The
        // reader must therefore call DeltaSetUserFeedback.CREATOR directly rather than
        // readParcelable.
        deltaSetUserFeedback.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // A Boolean becomes a second int after the flag: true writes 1, 1, false writes 1, 0, and
        // null writes 0. The reader turns any nonzero second int into true.
        pr.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        prNew.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }
}
