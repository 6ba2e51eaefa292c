package api

import com.zalvoza.core.data.model.goals.ProgressMetricResponse
import retrofit2.Response

// Fetches only the given metrics when ids are passed, otherwise all progress metrics
internal suspend fun CoPilotRepository.invokeWith(metricIds: List<String>?): Response<ProgressMetricResponse> {
    // A non-null id list, even an empty one, takes the by-ids request.
    return if (metricIds != null) {
        coPilotApi.getProgressMetricsByIds(metricIds)
        ?:coPilotApi.getProgressMetrics()
    } else {
        // A null list means no filter, so all progress metrics are fetched.
        coPilotApi.getProgressMetrics()
    }
}
