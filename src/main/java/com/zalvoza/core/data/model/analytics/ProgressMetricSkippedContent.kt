/*
 * Analytics payload naming one skipped progress metric ID and its source, for Moshi JSON and
 * Parcelable transfer.
 */
package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressMetricSkippedContent(
    /**
     * skip한 progress metric ID 입니다.
     */
    @Json(name = "progress_metric_id")
    val progressMetricId: String,

    @Json(name = "source")
    val source: String
) : Parcelable
