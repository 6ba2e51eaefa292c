/*
 * Holds the optional celebration that Moshi reads from the "celebration" JSON key, and passes it
 * between Android components as a Parcelable. It writes a presence flag before the nested object.
 */
package com.zalvoza.core.data.model.achievements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class CelebrationResponse(
    @Json(name = "celebration") val celebration: Celebration? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CelebrationResponse> {
        override fun createFromParcel(parcel: Parcel): CelebrationResponse {
            // A flag of 0 means null was written and nothing follows. Any other value hands the
            // same parcel position to the Celebration creator, which reads that object's fields.
            return CelebrationResponse(
                if (parcel.readInt() == 0) null else parcelableCreator<Celebration>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CelebrationResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (celebration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes straight into this parcel, so its write order must match
            // what its creator reads back.
            celebration.writeToParcel(dest, flags)
        }
    }
}
