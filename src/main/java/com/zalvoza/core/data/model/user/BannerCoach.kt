/*
 * Holds a nullable active flag and optional text, mapped from the JSON keys active and text. Both
 * are written to a Parcel in a fixed order that the Parcel constructor reads back.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class BannerCoach(
    @Json(name = "active")
    var active: Boolean? = false,

    @Json(name = "text")
    var text: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a null flag, otherwise the flag follows as 0 or 1
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    /**
     * A present flag writes two ints, so true becomes 1,1 and false becomes 1,0, while null
     * becomes a lone 0. The text is written last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val isActive = active
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isActive) 1 else 0)
        }
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerCoach> {
        override fun createFromParcel(parcel: Parcel): BannerCoach {
            return BannerCoach(parcel)
        }

        override fun newArray(size: Int): Array<BannerCoach?> {
            return arrayOfNulls(size)
        }
    }
}
