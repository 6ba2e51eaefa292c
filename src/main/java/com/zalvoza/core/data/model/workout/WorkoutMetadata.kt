/*
 * Holds a workout's lineage, iteration, timestamps, origin, test names and cached exercise PRs.
 * Moshi maps it to snake_case JSON through the @Json names, and Android can pass it in a Parcel.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order.
 * Nullable booleans and nullable sets are written with an int marker before their value.
 */
package com.zalvoza.core.data.model.workout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class WorkoutMetadata(
    @Json(name = "parent_workout_id")
    var parentWorkoutID: String? = null,

    @Json(name = "parent_template_id")
    var parentTemplateID: String? = null,

    @Json(name = "from_template")
    var fromTemplate: Boolean? = null,

    @Json(name = "iteration")
    var iteration: Int = 0,

    @Json(name = "date_created")
    var dateCreated: Instant,

    @Json(name = "dates_updated")
    var datesUpdated: List<Instant> = ArrayList(),

    @Json(name = "date_deleted")
    var dateDeleted: Instant? = null,

    @Json(name = "origin")
    var origin: String? = null,

    @Json(name = "tests")
    var tests: List<String>? = ArrayList(),

    @Json(name = "exercise_prs")
    var exerciseReferencePrs: Set<ExercisePrCache>? = LinkedHashSet()
) : Parcelable {

    /**
     * Reads each value in the same order writeToParcel writes it. If a field is added, removed or
     * moved in only one of the two methods, every later read is shifted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { // Used readInt to be able to deal with null
            // A zero marker means null. Otherwise a second int holds the value, so true arrives as
            // 1,1 and false as 1,0.
            if (it == 0) null else {
                parcel.readInt() != 0
            }
        },
        parcel.readInt(),
        parcel.readSerializable() as Instant,
        parcel.readInt().let {
            // The count written before the Instants sets the capacity and the number of reads. A
            // count of 0 gives an empty list, not null.
            val list: MutableList<Instant>  = ArrayList(it)
            repeat(it) {
                list.add(parcel.readSerializable() as Instant)
            }
            list
        },
        parcel.readSerializable() as Instant?,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let {
            // A leading 0 marks a null set
            if (it == 0) {
                null
            } else {
                val size = parcel.readInt()
                val set: LinkedHashSet<ExercisePrCache> = LinkedHashSet(size)
                repeat(size) {
                    // Each entry uses up exactly what ExercisePrCache's writeToParcel wrote.
                    // LinkedHashSet keeps the entries in the order they were written.
                    set.add(ExercisePrCache.CREATOR.createFromParcel(parcel))
                }
                set
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentWorkoutID)
        parcel.writeString(parentTemplateID)
        // The when block runs before the outer writeInt, so a non-null value writes its 1 marker
        // first and the value after, as the reader expects.
        parcel.writeInt(
            when (fromTemplate) {
                null -> 0
                else -> {
                    parcel.writeInt(1)
                    when (fromTemplate) {
                        true -> 1
                        else -> 0
                    }
                }
            }
        )
        parcel.writeInt(iteration)
        parcel.writeSerializable(dateCreated)
        // The count comes first so the reader knows how many Instants follow.
        parcel.writeInt(datesUpdated.size)
        repeat(datesUpdated.size) { parcel.writeSerializable(datesUpdated[it]) }
        parcel.writeSerializable(dateDeleted)
        parcel.writeString(origin)
        parcel.writeStringList(tests)
        val prs = exerciseReferencePrs
        if (prs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the 1 marker so the reader knows how many cache entries to parse.
            parcel.writeInt(prs.size)
            for (cache in prs) {
                cache.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for the Parcelable creator under the name CREATOR. createFromParcel hands off
     * to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<WorkoutMetadata> {
        override fun createFromParcel(parcel: Parcel): WorkoutMetadata {
            return WorkoutMetadata(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
