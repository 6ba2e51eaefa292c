/*
 * Holds a snapshot of habit and workout progress for a widget, with Moshi JSON names on each field
 * and a hand-written Parcelable implementation. writeToParcel and CREATOR.createFromParcel must
 * handle fields in the same order: id, timestamp, then each nullable field as a presence flag (1
 * or 0) followed by its value only when the flag is 1. The toWidgetData extension copies every
 * field except id into WidgetData.
 */
package com.zalvoza.core.database.model.widget

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.habits.HabitDay
import com.zalvoza.core.data.model.widget.WidgetData
import com.squareup.moshi.Json
import java.time.Instant

/**
 * When no arguments are given, id is 1 and timestamp is the instant the object was constructed,
 * not when it was stored.
 */
data class WidgetDataEntity(
    @Json(name = "id")
    val id: Int = 1,

    @Json(name = "timestamp")
    val timestamp: Instant = Instant.now(),

    @Json(name = "habit_days")
    val habitDays: List<HabitDay>? = null,

    @Json(name = "streak_length")
    val streakLength: Int? = null,

    @Json(name = "consistency_mode_disabled")
    val consistencyModeDisabled: Boolean? = null,

    @Json(name = "n_completed_workouts")
    val completedWorkouts: Int? = null,

    @Json(name = "n_total_workouts")
    val totalWorkouts: Int? = null,
) : Parcelable {

    companion object {
        /**
         * This extension property is declared in the companion, so callers need the companion in
         * scope to use it; id is not carried over.
         */
        val WidgetDataEntity.toWidgetData: WidgetData
            get() = WidgetData(
                timestamp = timestamp,
                habitDays = habitDays,
                streakLength = streakLength,
                consistencyModeDisabled = consistencyModeDisabled,
                completedWorkouts = completedWorkouts,
                totalWorkouts = totalWorkouts,
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<WidgetDataEntity> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): WidgetDataEntity {
                // Reads mirror writeToParcel one int at a time. For example, a null streakLength
                // was written as a single 0, so only one int is consumed and the next readInt is
                // consistencyModeDisabled's flag.
                return WidgetDataEntity(
                    id = source.readInt(),
                    timestamp = source.readSerializable() as Instant,
                    habitDays = if (source.readInt() != 0) {
                        // The element count comes right after the presence flag, so it is read
                        // only when the flag is nonzero.
                        val size = source.readInt()
                        val list = ArrayList<HabitDay?>(size)
                        repeat(size) {
                            list.add(source.readParcelable(WidgetDataEntity::class.java.classLoader))
                        }
                        // readParcelable returns a nullable value, so the list is built with
                        // nullable elements and then cast to the non-null element type the
                        // constructor expects.
                        list as List<HabitDay>
                    } else null,
                    streakLength = if (source.readInt() != 0) {
                        source.readInt()
                    } else null,
                    consistencyModeDisabled = if (source.readInt() != 0) {
                        // A present Boolean takes two ints, the flag and then 1 for true or 0 for
                        // false; true is written as 1, 1.
                        source.readInt() != 0
                    } else null,
                    completedWorkouts = if (source.readInt() != 0) {
                        source.readInt()
                    } else null,
                    totalWorkouts = if (source.readInt() != 0) {
                        source.readInt()
                    } else null,
                )
            }

            override fun newArray(size: Int): Array<out WidgetDataEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Instant goes through Java serialization, and createFromParcel casts readSerializable's
        // result back to Instant.
        dest.writeSerializable(timestamp)
        // Two habit days are written as 1, 2, day, day; a null list is written only as 0.
        habitDays?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { habitDay -> dest.writeParcelable(habitDay, flags) }
        } ?: dest.writeInt(0)
        streakLength?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        consistencyModeDisabled?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        completedWorkouts?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        totalWorkouts?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }
}
