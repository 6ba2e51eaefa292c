/*
 * Holds an optional bug report and an optional feature request, named in JSON for Moshi, and
 * copies both through an Android Parcel. The bug report goes first, and each value sits behind a
 * 0/1 flag.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TechFeedback(
    @Json(name = "bug_report") var bugReport: BugReport? = null,
    @Json(name = "feature_request") var featureRequest: FeatureRequest? = null
): Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the null check smart-cast it, since a mutable property
        // could change between the check and the call.
        val bugReport = this.bugReport
        if (bugReport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bugReport.writeToParcel(parcel, flags)
        }
        val featureRequest = this.featureRequest
        if (featureRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            featureRequest.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TechFeedback> {
        override fun createFromParcel(parcel: Parcel): TechFeedback {
            return TechFeedback(
                if (parcel.readInt() == 0) null else BugReport.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) FeatureRequest.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<TechFeedback?> {
            return arrayOfNulls(size)
        }
    }
}
