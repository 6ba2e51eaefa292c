/*
 * Holds one level record parsed from JSON by Moshi: a point range bounding the level and optional
 * metrics, from which it derives the level's span and tier. It writes itself field by field into
 * an Android Parcel and is rebuilt in CREATOR, so both sides depend on one shared sequence of
 * reads and writes. Nested LevelMetrics are written inline through their own writeToParcel.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant

data class LevelLog(

  @Json(name = "id")
  val id: String,

  @Json(name = "user_id")
  val userId: String? = null,

  @Json(name = "reward_log_id")
  val rewardLogId: String? = null,

  @Json(name = "date_achieved")
  val dateAchieved: Instant? = null,

  @Json(name = "points_achieved")
  val pointsAchieved: Int? = null,

  @Json(name = "level")
  val level: Int,

  @Json(name = "tier_next_level")
  val tierNextLevel: Int? = null,

  @Json(name = "points_start")
  val pointsStart: Int,

  @Json(name = "points_end")
  val pointsEnd: Int,

  @Json(name = "is_active")
  val isActive: Boolean,

  @Json(name = "media_url")
  val mediaUrl: String? = null,

  @Json(name = "metrics")
  val metrics: LevelMetrics?

) : Parcelable {

  /**
   * Width of the level in points: pointsStart 100 and pointsEnd 250 give 150, and reversed bounds
   * give a negative value.
   */
  fun pointsInLevel() = pointsEnd - pointsStart

  fun tier(): Int {
    // Integer division puts levels 1 to 10 in tier 0 and levels 11 to 20 in tier 1; level 0 also
    // yields 0 because Kotlin truncates toward zero.
    val tier = (level - 1) / 10
    return tier // Each tier is 10 levels
  }


  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(userId)
    parcel.writeString(rewardLogId)
    parcel.writeSerializable(dateAchieved)
    // Each nullable value is written as a 0/1 presence flag, and the value follows only when the
    // flag is 1, so createFromParcel can restore null.
    if (pointsAchieved == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(pointsAchieved)
    }
    parcel.writeInt(level)
    if (tierNextLevel == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(tierNextLevel)
    }
    parcel.writeInt(pointsStart)
    parcel.writeInt(pointsEnd)
    parcel.writeInt(if (isActive) 1 else 0)
    parcel.writeString(mediaUrl)
    if (metrics == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      metrics.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LevelLog> {
    override fun createFromParcel(parcel: Parcel): LevelLog {
      // Arguments are read by position in exactly the order writeToParcel wrote them, so adding or
      // reordering a field needs the same change on both sides; a null id makes the !! throw.
      return LevelLog(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Instant?,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else LevelMetrics.CREATOR.createFromParcel(
          parcel
        )
      )
    }

    override fun newArray(size: Int): Array<LevelLog?> {
      return arrayOfNulls(size)
    }
  }
}
