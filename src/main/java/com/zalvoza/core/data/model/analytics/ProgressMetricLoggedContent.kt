/*
 * Analytics payload that records logged progress metric values as a string-to-string map, together
 * with the source that reported them.
 */
package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressMetricLoggedContent(
    /**
     * 기록된 progress metric 값들입니다.
     */
    @Json(name = "progress_metric_logged")
    val progressMetricValues: Map<String, String>,

    @Json(name = "source")
    val source: String
) : Parcelable
