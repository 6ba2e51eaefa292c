/*
 * Parcelable body with a viewed time under "date_viewed", which defaults to construction time.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant
import kotlinx.parcelize.Parcelize

@Parcelize
class PhaseExplanationUpdate(
    @Json(name = "date_viewed")
    var dateViewed: Instant? = Instant.now()
) : Parcelable
