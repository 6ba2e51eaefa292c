/*
 * Carries three optional widget attributes, mapped to snake_case JSON keys through Moshi's @Json
 * names, and moves them across Android Parcel boundaries. The secondary constructor must read
 * fields in exactly the order writeToParcel writes them (workoutToDo, streakEnabled, size), and
 * CREATOR hands each incoming parcel to that constructor, so changing the order on either side
 * corrupts the other.
 */
package com.zalvoza.core.data.model.widget

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class WidgetTappedEvent(
    @Json(name = "workout_to_do") val workoutToDo: Boolean?,
    @Json(name = "streak_enabled") val streakEnabled: Boolean?,
    @Json(name = "size") val size: String?,
) : Parcelable {
    /**
     * Each boolean is read as a flag int, where 0 means null and no value follows; otherwise the
     * next int gives the value, nonzero meaning true (ints 1,0 give false; a single 0 gives null).
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Nullable booleans are written as a presence flag followed by the value
        if (workoutToDo == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(
                if (workoutToDo) 1 else 0,
            )
        }
        if (streakEnabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(
                if (streakEnabled) 1 else 0,
            )
        }
        // Written last so it lines up with the final readString in the constructor, which restores
        // a written null as null.
        parcel.writeString(size)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetTappedEvent> =
            object : Parcelable.Creator<WidgetTappedEvent> {
                override fun createFromParcel(parcel: Parcel): WidgetTappedEvent = WidgetTappedEvent(parcel)

                override fun newArray(size: Int): Array<WidgetTappedEvent?> = arrayOfNulls(size)
            }
    }
}
