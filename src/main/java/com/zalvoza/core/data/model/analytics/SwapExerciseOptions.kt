/*
 * Holds four integer counts, one for each option kind, nested in SwapExerciseContent and parcelled
 * with it.
 */
package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SwapExerciseOptions(
    @Json(name = "recommended")
    val recommended: Int,
    @Json(name = "different")
    val different: Int,
    @Json(name = "pain")
    val pain: Int,
    @Json(name = "new")
    val new: Int
) : Parcelable
