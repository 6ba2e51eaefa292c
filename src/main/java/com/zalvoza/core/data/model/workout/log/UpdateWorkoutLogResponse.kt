/*
 * Holds the reply returned after a workout log is processed, mapped from JSON keys by Moshi
 * through the @Json names, and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes the workout first, then each optional field as a 0/1 presence flag followed
 * by its value, with lists written as a size and then each item. createFromParcel reads these back
 * in exactly the same order, so the two must always be changed together. The to* methods expose
 * parts of the reply: points and level data bundled into AchievementCelebrationData, and the
 * celebration and streak as they stand.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.achievements.Celebration
import com.zalvoza.core.data.model.achievements.LevelLog
import com.zalvoza.core.data.model.achievements.PointsLog
import com.zalvoza.core.data.model.achievements.WeekStreakSummary
import com.zalvoza.core.data.model.habits.HabitDay
import com.zalvoza.core.data.model.progress.ExerciseProgressItem
import com.zalvoza.core.data.model.workout.Workout
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * The optional fields default to null, zero or empty lists when left out of the constructor, and a
 * null value still survives parceling because each field carries its own presence flag.
 */
data class UpdateWorkoutLogResponse(
    @Json(name = "processed_log") var log: Workout,
    @Json(name = "updated_habit_day") val habitDay: HabitDay? = null,
    @Json(name = "points_initial") val pointsInitial: Int? = 0,
    @Json(name = "points_logs") val pointsLogs: List<PointsLog>? = mutableListOf(),
    @Json(name = "levels") val levels: List<LevelLog>? = mutableListOf(),
    @Json(name = "exercise_personal_bests") var exercisePersonalBests: List<ExerciseProgressItem>? = emptyList(),
    @Json(name = "streak") val weekStreakSummary: WeekStreakSummary? = null,
    @Json(name = "celebration") val celebration: Celebration? = null
): Parcelable {
    fun toAchievementCelebrationData(): AchievementCelebrationData {
        // All three values are passed through as they are, so any of them may be null here.
        return AchievementCelebrationData(pointsInitial, pointsLogs, levels)
    }
    fun toCelebration(): Celebration? {
        return celebration
    }
    fun toStreakLog(): WeekStreakSummary? {
        return weekStreakSummary
    }
    override fun describeContents(): Int {
        // Zero means the parceled data contains no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The workout is never null, so it is written with no presence flag and is always the
        // first thing the reader consumes.
        log.writeToParcel(dest, flags)
        // The flag is 0 for null and 1 for present; createFromParcel checks it before reading the
        // value itself.
        if (habitDay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            habitDay.writeToParcel(dest, flags)
        }
        if (pointsInitial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pointsInitial)
        }
        if (pointsLogs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many to read; for example,
            // two logs are written as 1, 2 and then the two PointsLog bodies.
            dest.writeInt(pointsLogs.size)
            for (item in pointsLogs) {
                item.writeToParcel(dest, flags)
            }
        }
        if (levels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(levels.size)
            for (item in levels) {
                item.writeToParcel(dest, flags)
            }
        }
        if (exercisePersonalBests == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            dest.writeInt(exercisePersonalBests!!.size)
            for (item in exercisePersonalBests!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (weekStreakSummary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            weekStreakSummary.writeToParcel(dest, flags)
        }
        if (celebration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            celebration.writeToParcel(dest, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<UpdateWorkoutLogResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateWorkoutLogResponse {
            // The arguments are read in constructor order, which matches the write order; any
            // mismatch would make later reads land on the wrong bytes.
            return UpdateWorkoutLogResponse(
                parcelableCreator<Workout>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<HabitDay>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<PointsLog>().apply {
                    // An empty list is written as 1, 0 and comes back as an empty ArrayList, which
                    // stays distinct from null.
                    repeat(parcel.readInt()) {
                        add(PointsLog.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<LevelLog>().apply {
                    repeat(parcel.readInt()) {
                        add(LevelLog.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<ExerciseProgressItem>().apply {
                    repeat(parcel.readInt()) {
                        add(ExerciseProgressItem.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else WeekStreakSummary.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Celebration>().createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<UpdateWorkoutLogResponse?> {
            return arrayOfNulls(size)
        }
    }


}
