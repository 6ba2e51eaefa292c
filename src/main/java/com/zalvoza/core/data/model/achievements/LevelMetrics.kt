/*
 * Carries the habit counts and fit score attached to a LevelLog, with both counts defaulting to 0
 * in the constructor, and writes itself into the Parcel inline wherever LevelLog writes it.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LevelMetrics(
    @Json(name = "num_habit_days_completed")
    val numHabitDaysCompleted: Int = 0,
    @Json(name = "num_habit_tasks_completed")
    val numHabitTasksCompleted: Int = 0,
    @Json(name = "fit_score")
    val fitScore: Float?

) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(numHabitDaysCompleted)
    parcel.writeInt(numHabitTasksCompleted)
    // A 0/1 flag records whether fitScore is present, and the float follows only when the flag is
    // 1, which createFromParcel mirrors to restore null.
    if (fitScore == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeFloat(fitScore)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LevelMetrics> {
    override fun createFromParcel(parcel: Parcel): LevelMetrics {
      return LevelMetrics(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat()
      )
    }

    override fun newArray(size: Int): Array<LevelMetrics?> {
      return arrayOfNulls(size)
    }
  }

}
