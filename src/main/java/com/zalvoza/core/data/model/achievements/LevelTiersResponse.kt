/*
 * Wraps the list of tiers found under the levelTiers JSON key and parcels it as a count followed
 * by each LevelTiers in order.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class LevelTiersResponse(

  @Json(name = "levelTiers")
  var levelTiers: List<LevelTiers>

  ) : Parcelable {


  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(levelTiers?.size ?: 0)
    levelTiers?.forEach {
      it.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LevelTiersResponse> {
    override fun createFromParcel(parcel: Parcel): LevelTiersResponse {
      // The leading count sizes the ArrayList and bounds the loop, so a count of 0 gives an empty
      // list rather than null.
      val size = parcel.readInt()
      val list = ArrayList<LevelTiers>(size)
      repeat(size) {
        list.add(LevelTiers.CREATOR.createFromParcel(parcel))
      }
      return LevelTiersResponse(list)
    }

    override fun newArray(size: Int): Array<LevelTiersResponse?> {
      return arrayOfNulls(size)
    }
  }
}
