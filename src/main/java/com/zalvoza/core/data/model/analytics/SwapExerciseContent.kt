/*
 * Holds the fields of one exercise-swap analytics event under their JSON names, and can be passed
 * between Android components as a Parcelable.
 */
package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Only the swapped-to and swapped-from names may be left out; the other fields have no default and
 * must always be given.
 */
@Parcelize
data class SwapExerciseContent(
    @Json(name = "orientation")
    val orientation: String,
    @Json(name = "exercise_swapped_to")
    val exerciseSwappedTo: String? = null,
    @Json(name = "exercise_swapped_from")
    val exerciseSwappedFrom: String? = null,
    @Json(name = "is_current_exercise")
    val isCurrentExercise: Boolean,
    @Json(name = "options")
    val options: SwapExerciseOptions
) : Parcelable
