package com.zalvoza.core.data.model.workout.content

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * swapType represents the type of swap.
 * ogExercise represents the exercise this swapped exercise was based on
 * shouldReplaceInFuture indicates if the swap is a permanent change
 */
@Parcelize
data class PerformedSwapDetails(
    @Json(name = "swap_type") val swapType: SwapType? = null,
    @Json(name = "exercise_og") val ogExercise: Exercise? = null,
    @Json(name = "should_replace_in_future") val shouldReplaceInFuture: Boolean? = false
) : Parcelable
