/*
 * Reply to a session start, carrying the sessionId as a Parcelable value.
 */
package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class StartSessionResponse(
    @Json(name = "sessionId")
    val sessionId: String
) : Parcelable
