/*
 * Key and label pair for a feedback chip, both optional and read from JSON by Moshi.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserFeedbackChip(
    @Json(name = "key") var key: String? = null,
    @Json(name = "label") var label: String? = null
): Parcelable
