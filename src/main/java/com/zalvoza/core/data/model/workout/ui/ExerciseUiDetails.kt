/*
 * Carries an exercise's id, display name, trainer notes, media file name and optional feedback
 * request. It writes them to and reads them from a Parcel in a fixed order: four strings, then a
 * flag and the FeedbackRequest if present.
 */
package com.zalvoza.core.data.model.workout.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.zalvoza.core.data.model.workout.content.FeedbackRequest

data class ExerciseUiDetails(
    var masterId: String,
    var notesTrainer: String? = null,
    var displayName: String,
    var mediaFileName: String?,
    var feedbackRequest: FeedbackRequest? = null
) : Parcelable {
    /**
     * masterId and displayName are read with !!, so a parcel holding null in either slot throws.
     * notesTrainer and mediaFileName may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let {
            // parcelableCreator supplies FeedbackRequest's creator. The 0 flag written when
            // feedbackRequest is null makes this read get skipped.
            if (it == 0) null else parcelableCreator<FeedbackRequest>().createFromParcel(parcel)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(masterId)
        dest.writeString(notesTrainer)
        dest.writeString(displayName)
        dest.writeString(mediaFileName)
        feedbackRequest.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExerciseUiDetails> {
        override fun createFromParcel(parcel: Parcel): ExerciseUiDetails {
            return ExerciseUiDetails(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseUiDetails?> {
            return arrayOfNulls(size)
        }
    }
}
