/*
 * Holds one habit task for a user on a given date, with Moshi names for its JSON fields and a
 * hand-written Parcelable form for passing it between Android components. The Parcel constructor
 * reads values in exactly the order writeToParcel writes them, and CREATOR sends every Parcel read
 * through that constructor. The type field is parceled by HabitType's own writer and creator, so
 * both files must agree on its layout. Equality compares completion instants to the whole second
 * and leaves out the progress metric ids, the bump flag and the bumped-from date.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant
import java.time.LocalDate

/**
 * name, date, userId and type have no default and must always be supplied; id defaults to an empty
 * string and every other property defaults to null.
 */
data class HabitTask (
    @Json(name = "id") var id: String = "",
    @Json(name = "name") var name: String,
    @Json(name = "habit_week_id") var habitWeekId: String? = null,
    @Json(name = "date") var date: LocalDate,
    @Json(name = "user_id") var userId: String,
    @Json(name = "date_completed") var dateCompleted: Instant? = null,
    @Json(name = "notes_coach") var notesCoach: String? = null,
    @Json(name = "notes_client") var notesClient: String? = null,
    @Json(name = "tz_offset") var tzOffset: Int? = null,
    @Json(name = "workout_id") var workoutId: String? = null,
    @Json(name = "workout_log_id") var workoutLogId: String? = null,
    @Json(name = "dates_steps_completed") var datesStepsCompleted: List<Instant?>? = null,
    @Json(name = "date_deleted") var dateDeleted: Instant? = null,
    @Json(name = "type") var type: HabitType,
    @Json(name = "movement_type") var movementType: String? = null,
    @Json(name = "duration") val durationSec: Int? = null,
    @Json(name = "progress_metric_ids") val progressMetricIds: List<String?>? = null,
    @Json(name = "is_bump_allowed") val isBumpAllowed: Boolean? = null,
    /**
     * The date this HabitTask was bumped from, or null if it was not bumped.
     */
    @Json(name = "bumped_from") val bumpedFrom: LocalDate? = null,
    @Json(name = "n_steps_target") val nStepsTarget: Int? = null,
    @Json(name = "n_steps_performed") val nStepsPerformed: Int? = null,
) : Parcelable {
    /**
     * Each read must match the write at the same position in writeToParcel. Adding or reordering a
     * field on one side only shifts every later value. id, name and userId are asserted non-null
     * with !!, and date is cast to a non-null LocalDate, so a parcel holding null in any of these
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as LocalDate,
        parcel.readString()!!,
        parcel.readSerializable() as Instant?,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            // Nullable ints carry a presence flag: a leading 0 means null and no value follows,
            // otherwise the next int is the value. For example, a tzOffset of -300 arrives as 1
            // then -300, and a tzOffset of 0 arrives as 1 then 0.
            null
        } else { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The list is rebuilt from the size written before it, followed by that many
            // serialized instants, any of which may be null.
            MutableList(parcel.readInt()) {
                parcel.readSerializable() as Instant?
            }
        },
        parcel.readSerializable() as Instant?,
        HabitType.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // After its presence flag, the bump flag was written as 1 for true and 0 for false.
            parcel.readInt() != 0
        },
        parcel.readSerializable() as LocalDate?,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
    ) {
    }

    /**
     * Completion instants, both the single one and the per-step list, are compared by epochSecond,
     * so values that differ only below one second count as equal. dateDeleted uses full Instant
     * equality, and type is compared by its string form. progressMetricIds, isBumpAllowed and
     * bumpedFrom play no part.
     */
    override fun equals(other: Any?): Boolean =
        (other is HabitTask) &&
                this.id == other.id &&
                this.name == other.name &&
                this.habitWeekId == other.habitWeekId &&
                this.date == other.date &&
                this.userId == other.userId &&
                this.dateCompleted?.epochSecond == other.dateCompleted?.epochSecond &&
                this.notesCoach == other.notesCoach &&
                this.notesClient == other.notesClient &&
                this.tzOffset == other.tzOffset &&
                this.workoutId == other.workoutId &&
                this.workoutLogId == other.workoutLogId &&
                this.datesStepsCompleted?.map { it?.epochSecond } ==
                other.datesStepsCompleted?.map { it?.epochSecond } &&
                this.dateDeleted == other.dateDeleted &&
                this.type.toString() == other.type.toString() &&
                this.movementType == other.movementType &&
                this.durationSec == other.durationSec &&
                this.nStepsTarget == other.nStepsTarget &&
                this.nStepsPerformed == other.nStepsPerformed

    /**
     * Folds each field into the result with a multiply-by-31 step and uses 0 for a null. Like
     * equals, it skips progressMetricIds, isBumpAllowed and bumpedFrom.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (habitWeekId?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (dateCompleted?.hashCode() ?: 0)
        result = 31 * result + (notesCoach?.hashCode() ?: 0)
        result = 31 * result + (notesClient?.hashCode() ?: 0)
        result = 31 * result + (tzOffset ?: 0)
        result = 31 * result + (workoutId?.hashCode() ?: 0)
        result = 31 * result + (workoutLogId?.hashCode() ?: 0)
        result = 31 * result + (datesStepsCompleted?.hashCode() ?: 0)
        result = 31 * result + (dateDeleted?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (movementType?.hashCode() ?: 0)
        result = 31 * result + (durationSec ?: 0)
        result = 31 * result + (nStepsTarget ?: 0)
        result = 31 * result + (nStepsPerformed ?: 0)
        return result
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(habitWeekId)
        parcel.writeSerializable(date)
        parcel.writeString(userId)
        parcel.writeSerializable(dateCompleted)
        parcel.writeString(notesCoach)
        parcel.writeString(notesClient)
        // tzOffset and datesStepsCompleted are var properties, so they are copied to locals to let
        // Kotlin smart-cast them after the null check; the val fields further down are checked
        // directly.
        val tzOffset = this.tzOffset
        if (tzOffset == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tzOffset)
        }
        parcel.writeString(workoutId)
        parcel.writeString(workoutLogId)
        val datesStepsCompleted = this.datesStepsCompleted
        if (datesStepsCompleted == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(datesStepsCompleted.size)
            // The size written just before lets the reader size its list, and writeSerializable
            // also accepts the null elements.
            datesStepsCompleted.forEach { parcel.writeSerializable(it) }
        }
        parcel.writeSerializable(dateDeleted)
        // HabitType writes only its constant name, and HabitType.CREATOR reads it back at the same
        // position.
        type.writeToParcel(parcel, flags)
        parcel.writeString(movementType)
        if (durationSec == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(durationSec)
        }
        // This list is written as a nullable string list and read back with createStringArrayList,
        // with no separate presence flag.
        parcel.writeStringList(progressMetricIds)
        if (isBumpAllowed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBumpAllowed)1 else 0)
        }
        parcel.writeSerializable(bumpedFrom)
        if (nStepsTarget == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(nStepsTarget)
        }
        if (nStepsPerformed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(nStepsPerformed)
        }
    }

    /**
     * Prints every property, including the ones equals ignores.
     */
    override fun toString(): String {
        return "HabitTask(id=$id, name=$name, habitWeekId=$habitWeekId, date=$date, " +
                "userId=$userId, dateCompleted=$dateCompleted, notesCoach=$notesCoach, " +
                "notesClient=$notesClient, tzOffset=$tzOffset, workoutId=$workoutId, " +
                "workoutLogId=$workoutLogId, datesStepsCompleted=$datesStepsCompleted, " +
                "dateDeleted=$dateDeleted, type=$type, movementType=$movementType, " +
                "durationSec=$durationSec, " +
                "progressMetricIds=$progressMetricIds, isBumpAllowed=$isBumpAllowed" +
                ", bumpedFrom=$bumpedFrom" +
                ", nStepsTarget=$nStepsTarget" +
                ", nStepsPerformed=$nStepsPerformed)"
    }

    /**
     * Named CREATOR as Parcelable requires; it builds each instance through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<HabitTask> {
        override fun createFromParcel(parcel: Parcel): HabitTask {
            return HabitTask(parcel)
        }

        override fun newArray(size: Int): Array<HabitTask?> {
            return arrayOfNulls(size)
        }
    }
}
