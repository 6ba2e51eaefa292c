/*
 * Carries the result of a habit-task update: the updated HabitDay plus the initial points, points
 * logs and level logs. toAchievementCelebrationData passes those on to AchievementCelebrationData.
 * The Parcel layout puts HabitDay first, with no flag, followed by pointsInitial with a presence
 * flag. Each list is then written as a flag, a size and the elements' own writeToParcel output.
 * createFromParcel reads these back in the same order.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.achievements.LevelLog
import com.zalvoza.core.data.model.achievements.PointsLog
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/** Data related to the result of updating a habit task. */
data class UpdateHabitTaskResponse(
    @Json(name = "updated_habit_day") var habitDay: HabitDay,
    @Json(name = "points_initial") val pointsInitial: Int? = 0,
    @Json(name = "points_logs") val pointsLogs: List<PointsLog>? = ArrayList(),
    @Json(name = "levels") val levels: List<LevelLog>? = ArrayList()
) : Parcelable {
    /** Returns an instance of [AchievementCelebrationData] built from the points and levels. */
    fun toAchievementCelebrationData(): AchievementCelebrationData {
        // The nullable values are passed on unchanged. A null given explicitly to the constructor
        // stays null, because the 0 and empty-list defaults apply only when an argument is
        // omitted.
        return AchievementCelebrationData(
            pointsInitial,
            pointsLogs,
            levels
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // HabitDay is never null, so it is written with no flag. Its fields go inline rather
            // than through writeParcelable, so no class name precedes them and the reader must
            // call HabitDay's creator directly.
            habitDay.writeToParcel(this, flags)

            pointsInitial?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            // For example, two points logs write 1,2 and then both log bodies back to back, while
            // null writes only 0.
            pointsLogs?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(this, flags)
                }
            } ?: writeInt(0)

            levels?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    it.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateHabitTaskResponse> =
            object : Parcelable.Creator<UpdateHabitTaskResponse> {
                override fun createFromParcel(input: Parcel): UpdateHabitTaskResponse {

                    // parcelableCreator fetches HabitDay's CREATOR, which consumes exactly the
                    // bytes HabitDay.writeToParcel wrote at the start of the parcel.
                    val habitDay = parcelableCreator<HabitDay>().createFromParcel(input)

                    val pointsInitial = if (input.readInt() == 0) null else input.readInt()
                    val pointsLogs = if (input.readInt() == 0) null else {
                        ArrayList<PointsLog>().apply {
                            // The count is read once, before any element, because repeat evaluates
                            // its argument first.
                            repeat(input.readInt()){
                                add(PointsLog.CREATOR.createFromParcel(input))
                            }
                        }
                    }

                    // The levels must be read after pointsLogs, because the parcel is consumed
                    // sequentially and the fields follow the order used in writeToParcel.
                    val levels = if (input.readInt() == 0) null else {
                        ArrayList<LevelLog>().apply {
                            repeat(input.readInt()){
                                add(LevelLog.CREATOR.createFromParcel(input))
                            }
                        }
                    }

                    return UpdateHabitTaskResponse(
                        habitDay,
                        pointsInitial,
                        pointsLogs,
                        levels
                    )
                }

                override fun newArray(size: Int): Array<UpdateHabitTaskResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
