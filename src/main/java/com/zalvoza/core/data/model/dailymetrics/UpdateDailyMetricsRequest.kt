/*
 * Carries a user id, a list of per-day step updates and a background-sync flag, both as a
 * JSONObject and as a Parcelable. asJson serializes through Moshi and parses the resulting string
 * into a JSONObject. The parcel layout is the user id, the list size, each BulkUpdate in its own
 * layout, and then the flag as an int.
 */
package com.zalvoza.core.data.model.dailymetrics

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.LocalDateAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import org.json.JSONObject

data class UpdateDailyMetricsRequest(
    @Json(name = "user_id") var userId: String,
    @Json(name = "updates") var updatesList: MutableList<BulkUpdate> = mutableListOf(),
    @Json(name = "is_syncing_from_background")
    var isSyncingFromBackground: Boolean = false
):Parcelable {

    /**
     * A new Moshi instance is built on every call; LocalDateAdapter supplies the conversion for
     * each update's LocalDate, which Moshi has no built-in adapter for.
     */
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder()
            .add(AdapterFactory())
            .add(LocalDateAdapter())
            .build()
        val adapter = moshi.adapter(UpdateDailyMetricsRequest::class.java)
        return JSONObject(adapter.toJson(this))
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<BulkUpdate>().apply {
            // The size must come before the items, as writeToParcel writes it first; a count of
            // zero gives an empty list.
            val count = parcel.readInt()
            for (i in 0 until count) {
                add(BulkUpdate.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(updatesList.size)
        updatesList.forEach { it.writeToParcel(parcel, flags) }
        // Writes the Boolean as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (isSyncingFromBackground) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateDailyMetricsRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateDailyMetricsRequest {
            return UpdateDailyMetricsRequest(parcel)
        }

        override fun newArray(size: Int): Array<UpdateDailyMetricsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
