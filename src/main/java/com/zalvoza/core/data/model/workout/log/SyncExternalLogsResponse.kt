/*
 * Carries the answer to a log sync: per-log summaries, plus the points and level data that
 * toAchievementCelebrationData passes on to AchievementCelebrationData. writeToParcel and
 * CREATOR.createFromParcel share one fixed order: the summary count and items, then pointsInitial,
 * pointsLogs and levels, each behind its flag. The parcel holds no field names, so a change to one
 * side must be mirrored on the other.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.achievements.LevelLog
import com.zalvoza.core.data.model.achievements.PointsLog
import com.squareup.moshi.Json

data class SyncExternalLogsResponse(
    @Json(name = "summary") var summary: List<SyncExternalLogSummary>,
    @Json(name = "points_initial") val pointsInitial: Int? = 0,
    @Json(name = "points_logs") val pointsLogs: List<PointsLog>? = ArrayList(),
    @Json(name = "levels") val levels: List<LevelLog>? = ArrayList()
): Parcelable {

    fun toAchievementCelebrationData(): AchievementCelebrationData {
        // The three nullable fields are passed by position, so their order must match the
        // AchievementCelebrationData constructor.
        return AchievementCelebrationData(
            this.pointsInitial,
            this.pointsLogs,
            this.levels
        )
    }

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // summary is non-null, so it is written as a bare count with no presence flag.
        parcel.writeInt(summary.size)
        summary.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (pointsInitial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // pointsInitial is a val, so the null check above smart-casts it to Int here.
            parcel.writeInt(pointsInitial)
        }
        if (pointsLogs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pointsLogs.size)
            pointsLogs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (levels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(levels.size)
            levels.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncExternalLogsResponse> {
        override fun createFromParcel(parcel: Parcel): SyncExternalLogsResponse {
            val summarySize = parcel.readInt()
            val summary = ArrayList<SyncExternalLogSummary>(summarySize)
            repeat(summarySize) {
                summary.add(SyncExternalLogSummary.CREATOR.createFromParcel(parcel))
            }
            // Any flag other than 0 counts as present. For example, pointsInitial null, pointsLogs
            // [a, b] and levels null are written after the summary as 0, 1, 2, a, b, 0, and are
            // read back in the same order.
            val pointsInitial = if (parcel.readInt() == 0) null else parcel.readInt()
            val pointsLogs = if (parcel.readInt() == 0) {
                null
            } else {
                // The inner count is read only after the flag, matching the order used by
                // writeToParcel.
                val size = parcel.readInt()
                val list = ArrayList<PointsLog>(size)
                repeat(size) {
                    list.add(PointsLog.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val levels = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<LevelLog>(size)
                repeat(size) {
                    list.add(LevelLog.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return SyncExternalLogsResponse(summary, pointsInitial, pointsLogs, levels)
        }

        override fun newArray(size: Int): Array<SyncExternalLogsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
