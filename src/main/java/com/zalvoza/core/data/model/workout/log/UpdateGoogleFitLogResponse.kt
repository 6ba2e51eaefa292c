/*
 * Wraps a workout-log update result together with a did_upsert flag, read from JSON by Moshi and
 * Parcelable.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateGoogleFitLogResponse(
    @Json(name = "did_upsert")
    val didUpsert: Boolean,
    @Json(name = "response")
    val response: UpdateWorkoutLogResponse
) : Parcelable
