/*
 * Pairs a list of ExerciseInfo with a SwapOptions. The parcel holds a count, then the infos in
 * order, then the SwapOptions block, and createFromParcel reads that same sequence back.
 */
package com.zalvoza.core.data.model.workout.edit

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.squareup.moshi.Json

class SwapExerciseResponse(
    @Json(name = "exercise_infos")
    var exerciseInfoList: List<ExerciseInfo>,

    @Json(name = "swap_options")
    var swapOptions: SwapOptions
) : Parcelable {
    /**
     * Parcel outbound data
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This list is non-null, so only a size is written, with no presence flag. An empty list
        // writes just 0.
        dest.writeInt(exerciseInfoList.size)
        for(exerciseInfo in exerciseInfoList) {
            exerciseInfo.writeToParcel(dest, flags)
        }
        swapOptions.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwapExerciseResponse> = object : Parcelable.Creator<SwapExerciseResponse> {
            /**
             * Unparcel inbound data
             */
            override fun createFromParcel(parcel: Parcel): SwapExerciseResponse {
                return SwapExerciseResponse(
                    ArrayList<ExerciseInfo>().apply {
                        // The size bounds the loop. With 0 the list stays empty and SwapOptions is
                        // read next.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(ExerciseInfo.CREATOR.createFromParcel(parcel))
                        }
                    },
                    SwapOptions.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SwapExerciseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
