/*
 * Carries a progress tip from the backend and lets it pass between Android components as a
 * Parcelable. Moshi fills the fields by their JSON names. The parcel constructor and writeToParcel
 * must list the five fields in the same order.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * A tip shown among the progress survey pages. helpful stays null until the user answers whether
 * the tip helped.
 */
data class ProgressTip(
    @Json(name = "id")
    var id: String,

    @Json(name = "header")
    var header: String? = null,

    @Json(name = "body")
    var body: String? = null,

    @Json(name = "progress_tip_template")
    var progressTipTemplate: ProgressTipTemplate? = null,

    @Json(name = "helpful")
    var helpful: Boolean? = null
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ProgressTipTemplate::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(header)
        parcel.writeString(body)
        parcel.writeParcelable(progressTipTemplate, flags)
        // writeValue tags the value's type, so a null helpful comes back as null and the
        // unanswered state survives the parcel.
        parcel.writeValue(helpful)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the static field when it rebuilds a
     * ProgressTip.
     */
    companion object CREATOR : Parcelable.Creator<ProgressTip> {
        override fun createFromParcel(parcel: Parcel): ProgressTip {
            return ProgressTip(parcel)
        }

        override fun newArray(size: Int): Array<ProgressTip?> {
            return arrayOfNulls(size)
        }
    }
}
