/*
 * Holds a reply, bound by Moshi through the Json names, with external log ids, a sync flag and
 * start instants. It also flattens the reply into a Parcel and back. Both directions use one
 * order: the id list, the sync flag, the instant count, then each instant.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant
import java.util.ArrayList

data class ProcessedExternalLogIdsResponse(
    @Json(name = "external_log_ids")
        var externalLogIds: List<String>,

    @Json(name = "allow_sync")
        var allowSync: Boolean,

    @Json(name = "dates_started")
        var datesStarted: List<@JvmSuppressWildcards Instant>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProcessedExternalLogIdsResponse> {
            override fun createFromParcel(parcel: Parcel): ProcessedExternalLogIdsResponse {
                return ProcessedExternalLogIdsResponse(parcel.createStringArrayList()!!,
                    parcel.readInt() != 0,
                    ArrayList<@JvmSuppressWildcards Instant>().apply {
                        // The count written first says how many instants follow. With two start
                        // dates, the parcel holds 2 and then two serialized Instant objects.
                        repeat(parcel.readInt()) {
                            add(parcel.readSerializable() as Instant)
                        }
                    })
            }

            override fun newArray(size: Int) = arrayOfNulls<ProcessedExternalLogIdsResponse?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(externalLogIds)
        // The boolean travels as an int, so true becomes 1, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (allowSync) 1 else 0)
        parcel.writeInt(datesStarted.size)
        datesStarted.forEach { parcel.writeSerializable(it) }
    }
}
