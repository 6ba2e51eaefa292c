/*
 * Holds one week's streak result, mapped from JSON by Moshi, and carries it across Android
 * components as a Parcelable. Each nullable Int is written as a presence flag, 1 or 0, followed by
 * the value only when present, so a null costs one Int and a set value two; the state list adds an
 * element count and hands each element to StreakState's own parceling. Creator.createFromParcel
 * must consume exactly that sequence in the same order, because reading one Int too many or too
 * few shifts every later field. testSummary builds a fully populated instance.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.habits.HabitDayType
import com.zalvoza.core.data.model.habits.StreakState
import com.squareup.moshi.Json

/**
 * streakStateList defaults to an empty list, not null; an empty list parcels as flag 1 and count 0
 * and comes back empty rather than null.
 */
data class WeekStreakSummary(
    @Json(name = "length_after") val streak: Int? = null,
    @Json(name = "max_after") val maxStreak: Int? = null,
    @Json(name = "week_state_after") val streakStateList: List<StreakState>? = ArrayList(),
    @Json(name = "tip") val tip: String? = null,
    @Json(name = "n_streak_freezes_before") val streakFreezeNumBefore: Int? = null,
    @Json(name = "n_streak_freezes_after") val streakFreezeNumAfter: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, streak = 9 writes 1 then 9, while a null streak writes only 0.
        parcel.writeInt(streak?.let { 1 } ?: 0)
        streak?.let { parcel.writeInt(it) }

        parcel.writeInt(maxStreak?.let { 1 } ?: 0)
        maxStreak?.let { parcel.writeInt(it) }

        parcel.writeInt(streakStateList?.let { 1 } ?: 0)
        // Each element is written with its own writeToParcel and read back through
        // StreakState.CREATOR, so those two must stay in step.
        streakStateList?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        // tip needs no flag because writeString records null itself.
        parcel.writeString(tip)

        parcel.writeInt(streakFreezeNumBefore?.let { 1 } ?: 0)
        streakFreezeNumBefore?.let { parcel.writeInt(it) }

        parcel.writeInt(streakFreezeNumAfter?.let { 1 } ?: 0)
        streakFreezeNumAfter?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WeekStreakSummary> {
        override fun createFromParcel(parcel: Parcel): WeekStreakSummary {
            return WeekStreakSummary(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                // Presence flag first, then the element count
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The count sizes the ArrayList and drives exactly that many element reads;
                    // with the seven-entry list from testSummary, flag 1 and count 7 lead to seven
                    // StreakState reads.
                    val size = parcel.readInt()
                    ArrayList<StreakState>(size).apply {
                        repeat(size) { add(StreakState.CREATOR.createFromParcel(parcel)) }
                    }
                },
                tip = parcel.readString(),
                streakFreezeNumBefore = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                streakFreezeNumAfter = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            )
        }

        override fun newArray(size: Int): Array<WeekStreakSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeekStreakSummary> = Creator()

        /**
         * Every field is set, so parceling this instance writes flag 1 before each nullable Int
         * and before the list.
         */
        fun testSummary(): WeekStreakSummary {
            return WeekStreakSummary(
                streak = 9,
                maxStreak = 62,
                streakStateList = listOf(
                    StreakState(
                        type = HabitDayType.COMPLETED_REST,
                        extendsBefore = true,
                        extendsAfter = true,
                    ),
                    StreakState(
                        type = HabitDayType.COMPLETED_WORKOUT,
                        extendsBefore = true,
                        extendsAfter = true,
                    ),
                    StreakState(
                        type = HabitDayType.COMPLETED_REST,
                        extendsBefore = true,
                        extendsAfter = true,
                    ),
                    StreakState(
                        type = HabitDayType.COMPLETED_REST,
                        extendsBefore = false,
                        extendsAfter = true,
                    ),
                    StreakState(
                        type = HabitDayType.COMPLETED_STEPS_AND_WORKOUT,
                        extendsBefore = false,
                        extendsAfter = false,
                    ),
                    StreakState(
                        type = HabitDayType.UPCOMING_STEPS,
                        extendsBefore = false,
                        extendsAfter = false,
                    ),
                    StreakState(
                        type = HabitDayType.UPCOMING_STEPS,
                        extendsBefore = false,
                        extendsAfter = false,
                    ),
                ),
                tip = "Rest days count towards your streak because they’re part of a sustainable fitness routine!",
                streakFreezeNumBefore = 10,
                streakFreezeNumAfter = 13,
            )
        }
    }
}
