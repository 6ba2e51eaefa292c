/*
 * Groups level logs under one tier number. It parcels them as a presence flag, then a count, then
 * each LevelLog in turn, with the tier written last.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LevelTiers(

  @Json(name = "levels")
  val levelLogs: List<LevelLog>? = mutableListOf(),

  @Json(name = "tier")
  val tier: Int


) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
  if(levelLogs == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(levelLogs.size)
      levelLogs.forEach { it.writeToParcel(parcel, flags) }
    }
    parcel.writeInt(tier)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LevelTiers> {
    override fun createFromParcel(parcel: Parcel): LevelTiers {
      // Reading mirrors the write: the flag chooses null or a list, and size fixes how many
      // LevelLogs are read before tier, so a wrong count shifts every later field.
      val levelLogs = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val list = ArrayList<LevelLog>(size)
        repeat(size) {
          list.add(LevelLog.CREATOR.createFromParcel(parcel))
        }
        list
      }
      return LevelTiers(levelLogs, parcel.readInt())
    }

    override fun newArray(size: Int): Array<LevelTiers?> {
      return arrayOfNulls(size)
    }
  }
}
