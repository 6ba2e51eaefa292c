/*
 * Holds one optional prompt text and makes it Parcelable. writeToParcel writes that single string,
 * and the private Parcel constructor reads it back from the same position.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

data class AudioPromptMetadata(val text:String?=null):Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances from a parcel, and newArray returns an array
     * whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<AudioPromptMetadata> {
        override fun createFromParcel(parcel: Parcel): AudioPromptMetadata {
            return AudioPromptMetadata(parcel)
        }

        override fun newArray(size: Int): Array<AudioPromptMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
