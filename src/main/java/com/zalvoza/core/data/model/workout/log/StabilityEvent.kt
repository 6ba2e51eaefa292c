/*
 * Describes one stability event, with an optional category, a time in seconds, type text and
 * free-form metadata, read from JSON by Moshi. The event is carried through a Parcel in one fixed
 * order. The category and the timestamp are each preceded by an int presence flag.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StabilityEvent(
    @Json(name = "category")
        var category: StabilityEventCategory? = null,

    @Json(name = "timestamp_s")
        var timestampSec: Float? = null,

    @Json(name = "type")
        var type: String? = null,

    @Json(name = "metadata")
        var metadata: Any? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StabilityEvent> {
            override fun createFromParcel(parcel: Parcel) = StabilityEvent(
                if(parcel.readInt() == 0) null else StabilityEventCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readValue(StabilityEvent::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<StabilityEvent?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val category = this.category
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        val timestampSec = this.timestampSec
        if (timestampSec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(timestampSec)
        }
        parcel.writeString(type)
        // writeValue records the value's kind before its data, so readValue can rebuild it with
        // this class's loader. Metadata must be a kind that Parcel can marshal.
        parcel.writeValue(metadata)
    }
}
