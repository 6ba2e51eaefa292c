/*
 * Holds a feedback prompt's spoken text, written text and type, mapped from JSON keys by Moshi and
 * passed between Android components as a Parcelable.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackRequest(
    @Json(name = "prompt_spoken") var promptSpokenText: String? = null,
    @Json(name = "prompt_written") var promptWrittenText: String? = null,
    @Json(name = "type") var type: String? = null
) : Parcelable
