/*
 * Holds the progress log and progress tip that an update returns, either of which may be missing.
 * writeToParcel and createFromParcel must mirror each other, because each side reads a flag and,
 * only when it is nonzero, lets the nested type consume its own bytes.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpdateProgressMetricLogsResponse(
    @Json(name = "progress_log")
    var progressMetricLog: ProgressMetricLog? = null,

    @Json(name = "progress_tip")
    var progressTip: ProgressTip? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = absent, 1 = present)
        if (progressMetricLog == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            progressMetricLog!!.writeToParcel(dest, flags)
        }

        // Written after the log's flag and data, so a null log followed by a tip gives 0, then 1,
        // then the tip's bytes.
        if (progressTip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            progressTip!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateProgressMetricLogsResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateProgressMetricLogsResponse {
            return UpdateProgressMetricLogsResponse(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ProgressMetricLog.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ProgressTip.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<UpdateProgressMetricLogsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
