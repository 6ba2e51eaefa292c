/*
 * Carries five optional counts whose JSON keys are set by the Moshi @Json annotations, and can be
 * sent through an Android Parcel. The parcel holds only unlabelled ints, so writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order: initialized, requested, found,
 * obtained, spoken.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class AudioPromptSummary(
    @Json(name = "n_prompts_initialized") var nPromptsInitialized:Int?=null,
    @Json(name = "n_prompts_requested") var nPromptsRequested:Int?=null,
    @Json(name = "n_prompts_found") var nPromptsFound:Int?=null,
    @Json(name = "n_prompts_obtained") var nPromptsObtained:Int?=null,
    @Json(name = "n_prompts_spoken") var nPromptsSpoken:Int?=null):Parcelable{

    // Each nullable count is written as a presence flag followed by its value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        nPromptsInitialized?.let{
            dest.writeInt(1)
            dest.writeInt(it)
        }
            ?: dest.writeInt(0)
        nPromptsRequested?.let{
            dest.writeInt(1)
            dest.writeInt(it)
        }
            ?: dest.writeInt(0)
        nPromptsFound?.let{
            dest.writeInt(1)
            dest.writeInt(it)
        }
            ?: dest.writeInt(0)
        nPromptsObtained?.let{
            dest.writeInt(1)
            dest.writeInt(it)
        }
            ?: dest.writeInt(0)
        nPromptsSpoken?.let{
            dest.writeInt(1)
            dest.writeInt(it)
        }
            ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioPromptSummary> {
        override fun createFromParcel(parcel: Parcel): AudioPromptSummary {
            // Kotlin evaluates arguments left to right, so each flag is read first and its value
            // only when the flag is nonzero. For example, when only nPromptsFound is 3, the ints
            // written are 0, 0, 1, 3, 0, 0, and they read back as null, null, 3, null, null.
            return AudioPromptSummary(
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AudioPromptSummary?> {
            return arrayOfNulls(size)
        }
    }
}
