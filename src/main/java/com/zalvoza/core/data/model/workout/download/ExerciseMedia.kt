/*
 * Carries an exercise's id, video URL and thumbnail URL from JSON and passes them through a Parcel
 * as three strings.
 */
package com.zalvoza.core.data.model.workout.download

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ExerciseMedia(
    @Json(name = "exercise_id") val exerciseId: String? = null,
    @Json(name = "video_url") val videoUrl: String? = null,
    @Json(name = "thumbnail_url") val thumbnailUrl: String? = null,
) : Parcelable {
    /**
     * Parcel strings carry null themselves, so no presence flags are written, and createFromParcel
     * must read the three strings in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exerciseId)
        dest.writeString(videoUrl)
        dest.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExerciseMedia> {
        override fun createFromParcel(parcel: Parcel) = ExerciseMedia(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ExerciseMedia?>(size)
    }

}
