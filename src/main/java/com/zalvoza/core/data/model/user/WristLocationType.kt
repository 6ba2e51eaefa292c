/*
 * Lists the wrist locations, each paired with the lowercase text that fromString matches.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
enum class WristLocationType(val text: String) : Parcelable {
    LEFT("left"),
    RIGHT("right");

    companion object {
        /**
         * Lowercases the input before comparing, so "Right" gives RIGHT; null or unknown text
         * gives null.
         */
        fun fromString(text: String?): WristLocationType? {
            return values().firstOrNull { it.text == text?.lowercase() }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WristLocationType> = object : Parcelable.Creator<WristLocationType> {
            // Reads back the constant name, such as "LEFT", that writeToParcel wrote, not the
            // lowercase text.
            override fun createFromParcel(source: Parcel): WristLocationType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<WristLocationType?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
