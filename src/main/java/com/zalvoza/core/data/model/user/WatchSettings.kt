/*
 * Carries an optional wrist location and wrist side for a watch and turns them into JSON or a
 * Parcel. The Parcel layout puts location before side. Each is a 0/1 flag, followed by the enum
 * name when the flag is 1, and the private constructor reads them back in that order.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.WristLocationAdapter
import com.zalvoza.core.data.adapters.WristSideAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

data class WatchSettings(
    @Json(name = "current_wrist_location")    val wristLocation: WristLocationType? = null,
    @Json(name = "current_wrist_side")        val wristSide: WristSideType?         = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else WristLocationType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else WristSideType.CREATOR.createFromParcel(parcel)
    )

    /**
     * Builds a new Moshi instance on every call. It uses the Kotlin reflection factory for this
     * data class and the two wrist adapters for the enums. It then serialises this object to a
     * string and parses that string into an org.json JSONObject.
     */
    fun asJson(): JSONObject {
        val jsonAdapter = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(WristLocationAdapter())
            .add(WristSideAdapter())
            .build().adapter(WatchSettings::class.java)

        return JSONObject(jsonAdapter.toJson(this))
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        if (wristLocation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // No !! is needed because the property is a val, so it smart-casts after the null
            // check.
            wristLocation.writeToParcel(this, flags)
        }
        if (wristSide == null) {
            writeInt(0)
        } else {
            writeInt(1)
            wristSide.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchSettings> = object: Parcelable.Creator<WatchSettings> {
            override fun createFromParcel(parcel: Parcel) = WatchSettings(parcel)
            override fun newArray(size: Int) = arrayOfNulls<WatchSettings?>(size)
        }
    }
}
