/*
 * Lists the wrist sides, each paired with the lowercase text that fromString matches.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
enum class WristSideType(val text: String) : Parcelable {
    TOP("top"),
    BOTTOM("bottom");

    companion object {
        /**
         * Lowercases the input before comparing, so "Top" gives TOP; null or unknown text gives
         * null.
         */
        fun fromString(text: String?): WristSideType? {
            return values().firstOrNull { it.text == text?.lowercase() }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WristSideType> = object : Parcelable.Creator<WristSideType> {
            // Reads back the constant name, such as "BOTTOM", that writeToParcel wrote, not the
            // lowercase text.
            override fun createFromParcel(source: Parcel): WristSideType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<WristSideType?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
