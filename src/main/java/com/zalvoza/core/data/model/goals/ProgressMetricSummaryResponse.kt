package com.zalvoza.core.data.model.goals

import com.squareup.moshi.Json

/**
 * The backend's answer to an update of progress metric summaries: the summaries as stored.
 */
data class ProgressMetricSummaryResponse(
    @Json(name = "progress_metric_summaries")
    var progressMetricSummaries: List<ProgressMetricSummary>
)
