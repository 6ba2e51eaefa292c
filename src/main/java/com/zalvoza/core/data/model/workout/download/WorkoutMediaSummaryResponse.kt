/*
 * Parcels two optional lists by hand, voice prompts always before exercise media. Both
 * writeToParcel and createFromParcel use the same layout for each list: a presence flag, then a
 * count, then each element in order. Each method must follow that layout exactly for the other to
 * read it back.
 */
package com.zalvoza.core.data.model.workout.download

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Wrapper class containing the voice prompts and exercise media of a workout
 */
data class WorkoutMediaSummaryResponse(
    @Json(name = "voice_prompts")
    val voicePromptList: List<VoicePrompt>? = null,

    @Json(name = "exercise_media")
    val exerciseMediaList: List<ExerciseMedia>? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks a null list, and no count follows it. An empty list still writes 1 then 0,
        // so null and empty stay distinct after unparceling.
        if(voicePromptList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(voicePromptList.size)
            for(voicePrompt in voicePromptList) {
                // Each element writes itself inline, so its own CREATOR must read exactly what it
                // wrote for the next element to line up.
                voicePrompt.writeToParcel(dest, flags)
            }
        }
        if(exerciseMediaList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(exerciseMediaList.size)
            for(exerciseMedia in exerciseMediaList) {
                exerciseMedia.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutMediaSummaryResponse> = object : Parcelable.Creator<WorkoutMediaSummaryResponse> {
            override fun createFromParcel(parcel: Parcel): WorkoutMediaSummaryResponse {
                return WorkoutMediaSummaryResponse(
                    voicePromptList = if(parcel.readInt() != 0) {
                        ArrayList<VoicePrompt>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(VoicePrompt.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    exerciseMediaList = if(parcel.readInt() != 0) {
                        ArrayList<ExerciseMedia>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(ExerciseMedia.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<WorkoutMediaSummaryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
