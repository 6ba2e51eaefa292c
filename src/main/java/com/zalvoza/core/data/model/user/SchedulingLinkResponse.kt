/*
 * Parcelable wrapper for a single url field, read from the JSON key url.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchedulingLinkResponse(
    @Json(name = "url")
    val url: String
) : Parcelable
