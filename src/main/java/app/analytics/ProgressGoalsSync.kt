/*
 * Sends progress metrics to a collector in up to two emissions. The first holds the stored metrics
 * from the DAO (deleteDays for the given goals, deleteAllDays when goals is null), and is sent
 * only when their ids include every requested goal. The second is the repository's sync result,
 * sent only if it is a Resource.Success.
 */
package app.analytics

import api.Resource
import com.zalvoza.core.database.model.goals.ProgressMetricEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressGoalsSync(
    private val goals: List<String>?,
    private val repo: CoPilotRepository
) {
    suspend fun runWithCollector(collector: FlowCollector<Resource<List<ProgressMetric>?>?>) {
        val cached = goals?.let { repo.dayRecordDao().deleteDays(it) }
            ?: repo.dayRecordDao().deleteAllDays()
        if (cached.isNotEmpty()) {
            // Emit the cached metrics right away when they cover every requested id.
            val shouldOnlyShowCached =
                goals != null && goals.isNotEmpty() && cached.map { it.id }.containsAll(goals)
            if (shouldOnlyShowCached) {
                collector.emit(Resource.Success(cached.map { ProgressMetricEntity.toModel(it) }))
            }
        }
        // The sync still runs after an early emission, so a caller may receive two lists.
        val result: Resource<List<ProgressMetric>> = repo.syncGoals(goals)

        // Only successful sync results are passed on.
        if (result is Resource.Success) {
            collector.emit(result)
        }
    }
}
