/*
 * Builds and serves the progress screen for one goal: a list with one item per tracked metric,
 * plus graphs and a paged log history for whichever metric is selected. `setGoal` or `refresh`
 * runs `rebuildMetricList`, which adds placeholder items for metrics never logged and launches IO
 * loads for the rest; each finished load adds its item to a shared locked set and posts a
 * snapshot. `selectMetric` feeds a state flow that drives four time-window graph streams and a
 * paged log stream, each switching to the new metric when the selection changes. `status` reports
 * loading, success or error across these loads, and `deleteLog` re-emits the selection so
 * dependent streams reload.
 */
package app.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import api.ApiStatusUiInfo
import api.Resource
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.goals.Goal
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressMetricLog
import com.zalvoza.core.data.model.goals.ProgressMetricLogGraph
import com.zalvoza.core.data.model.goals.ProgressMetricLogGraphs
import com.zalvoza.core.data.model.goals.ProgressMetricSummary
import com.zalvoza.core.data.model.goals.ProgressMetricType
import com.zalvoza.shared.data.workout.WeightSystem
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.AppLogger
import app.analytics.CoPilotRepository

class ProgressMetricViewModel(
    private val coPilotRepository: CoPilotRepository,
) : ViewModel() {

    /**
     * Set to loading by each rebuild and then to success or error by whichever load or rebuild
     * step finishes last, so it reflects the latest event, not all loads together.
     */
    private val statusState = MutableLiveData<ApiStatusUiInfo>()
    val status: LiveData<ApiStatusUiInfo> = statusState

    /**
     * Summaries of the current goal, compared in `setGoal` to skip rebuilding when they are
     * unchanged.
     */
    private var progressMetricSummaries: List<ProgressMetricSummary> = listOf()

    /**
     * Written from IO coroutines and the main thread, hence the synchronized wrapper.
     * `mutableSetOf` keeps insertion order, so items appear in the order loads finish, not in
     * summary order. Iterating it (as `toList` does) needs the explicit `synchronized` blocks used
     * below.
     */
    private val _metricListInternal =
        Collections.synchronizedSet<ProgressDataItem>(mutableSetOf<ProgressDataItem>())
    private val metricListState = MutableLiveData<List<ProgressDataItem>>()

    /** The metric loads of the last rebuild, cancelled when the list is rebuilt again. */
    private val metricLoads = mutableListOf<Job>()
    val metricListLiveData: LiveData<List<ProgressDataItem>> = metricListState

    /**
     * Read when items are created, so a later `setWeightSystem` call only affects items built
     * afterwards.
     */
    private var weightSystem: WeightSystem = WeightSystem.IMPERIAL

    /**
     * Starts as null so the `filterNotNull` streams below do nothing until `selectMetric` is first
     * called.
     */
    private val selectedMetricState = MutableStateFlow(null as ProgressMetric?)
    val selectedMetricLive: LiveData<ProgressMetric> = selectedMetricState.filterNotNull().asLiveData()

    /**
     * `flatMapLatest` drops the previous metric's graph stream when the selection changes. With no
     * install id, a single error is emitted, which `toPointItems` logs and turns into an empty
     * list.
     */
    private val metricFlow = selectedMetricState.filterNotNull().flatMapLatest { metric ->
        val metricFlow = CoPilotApplication.installId
            ?.let { coPilotRepository.getProgressMetricLogGraphs(it, metric) }
            ?: flowOf(Resource.GeneralError("User ID is null")) // error
        metricFlow
    }

    /**
     * Each window collects `metricFlow` separately. `WhileSubscribed` stops that collection once
     * no observer remains, and the empty list is shown until the first result arrives. This window
     * uses daily points newer than one week ago.
     */
    val lastWeekPoints: LiveData<List<ProgressDataItem.GraphItem>> = metricFlow.mapLatest { resource ->
        resource.toPointItems({ graphs -> graphs.day }, 1, ChronoUnit.WEEKS)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList()).asLiveData()

    /**
     * Daily points newer than one calendar month ago.
     */
    val lastMonthPoints: LiveData<List<ProgressDataItem.GraphItem>> = metricFlow.mapLatest { resource ->
        resource.toPointItems({ graphs -> graphs.day }, 1, ChronoUnit.MONTHS)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList()).asLiveData()

    /**
     * Weekly points newer than six calendar months ago.
     */
    val sixMonthsPoints: LiveData<List<ProgressDataItem.GraphItem>> = metricFlow.mapLatest { resource ->
        resource.toPointItems({ graphs -> graphs.week }, 6, ChronoUnit.MONTHS)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList()).asLiveData()

    /**
     * Monthly points newer than one calendar year ago.
     */
    val lastYearPoints: LiveData<List<ProgressDataItem.GraphItem>> = metricFlow.mapLatest { resource ->
        resource.toPointItems({ graphs -> graphs.month }, 1, ChronoUnit.YEARS)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList()).asLiveData()

    /**
     * On success, picks one graph with `graphOf` and keeps points that have both a date and an
     * average and fall strictly after now minus `amount` `unit` in the system zone. For example,
     * `1, MONTHS` on 31 March gives a cutoff of 28 or 29 February, because the subtraction is
     * calendar-based. If `graphs.progressMetric` is null, every point is dropped. Loading and
     * error results clear the graph to an empty list.
     */
    private fun Resource<ProgressMetricLogGraphs?>.toPointItems(
        graphOf: (ProgressMetricLogGraphs) -> ProgressMetricLogGraph?,
        amount: Long,
        unit: ChronoUnit,
    ): List<ProgressDataItem.GraphItem> {
        return when (this) {
            is Resource.Success -> {
                val graphs = data ?: return emptyList()
                val graph = graphOf(graphs) ?: return emptyList()
                graph.graphPoints?.pointList
                    ?.filter { point ->
                        point.date != null &&
                            point.average != null &&
                            point.date!! > Instant.now()
                                .atZone(ZoneId.systemDefault())
                                .minus(amount, unit)
                                .toInstant()
                    }
                    ?.let { pointList ->
                        pointList.mapNotNull { point ->
                            graphs.progressMetric
                                ?.let { metric ->
                                    ProgressDataItem.GraphItem(
                                        metric = metric,
                                        average = point.average!!,
                                        date = point.date!!,
                                        label = point.label,
                                        weightSystem = weightSystem,
                                    )
                                }
                        }
                    } ?: emptyList()
            }

            is Resource.Loading -> {
                AppLogger.d("Loading progress metric logs.")
                emptyList()
            }

            else -> {
                AppLogger.e("Error getting progress metric logs: $message")
                emptyList()
            }
        }
    }

    /**
     * Read each time a paged numeric item is mapped, so paged items pick up the current unit.
     */
    fun getWeightSystem(): WeightSystem = weightSystem

    /**
     * Paged log history for the selected metric: image metrics map to photo items and every other
     * type to numeric items. `cachedIn` keeps loaded pages across collectors within
     * `viewModelScope`, and no install id yields an empty paging stream.
     */
    val selectedMetricLogs =
        selectedMetricState.filterNotNull()
            .flatMapLatest { metric ->
                val metricFlow = CoPilotApplication.installId
                    ?.let {
                        coPilotRepository.getPagedProgressMetricLogs(clientId = it, progressMetricId = metric.id)
                            .map { pagingData ->
                                pagingData.map { log ->
                                    if (metric.type == ProgressMetricType.IMAGE) {
                                        ProgressDataItem.PhotoItem(
                                            metric = metric,
                                            metricLog = log,
                                        )
                                    } else {
                                        ProgressDataItem.NumericItem(
                                            metric = metric,
                                            metricLog = log,
                                            weightSystem = getWeightSystem(),
                                        )
                                    }
                                }
                            }
                    }
                    ?: flowOf(PagingData.empty())
                metricFlow
            }
            .cachedIn(viewModelScope)

    /**
     * Reloads all items using the summaries already stored.
     */
    fun refresh() {
        rebuildMetricList()
    }

    fun setGoal(goal: Goal) {
        // When the goal's summaries are null, the stored value becomes an empty list. A later goal
        // that also has null summaries then compares null with an empty list, which is not equal,
        // so it still rebuilds.
        if (progressMetricSummaries == goal.progressMetricSummaries) return
        progressMetricSummaries = goal.progressMetricSummaries ?: emptyList()
        rebuildMetricList()
    }

    /**
     * A state flow ignores a value equal to the current one, so selecting the same metric again
     * does not reload its graphs or logs.
     */
    fun selectMetric(progressMetric: ProgressMetric) {
        selectedMetricState.value = progressMetric
    }

    fun setWeightSystem(system: WeightSystem) {
        weightSystem = system
    }

    /**
     * Runs on the IO dispatcher, so results are published with `postValue`. The job is recorded so
     * the next rebuild can cancel it. With no install id it returns silently and leaves the status
     * unchanged.
     */
    private fun loadMetricLogs(
        metric: ProgressMetric,
        limit: Int,
    ) {
        metricLoads += viewModelScope.launch(Dispatchers.IO) {
            val resourceFlow = CoPilotApplication.installId?.let {
                coPilotRepository.getProgressMetricLogs(
                    clientId = it,
                    progressMetricId = metric.id,
                    limit = limit,
                )
            } ?: return@launch

            // The repository call returns one result here, not a stream, so exactly one branch
            // runs per load.
            when (resourceFlow) {
                is Resource.Success -> {
                    // Success is posted even when the response carries no logs and no item is
                    // added.
                    statusState.postValue(ApiStatusUiInfo.success())
                    // Logs are sorted oldest first. Null dates come first because of
                    // `compareValues`. A null log list adds no item for this metric.
                    resourceFlow.data?.let { progressMetricLogs ->
                        val logList = progressMetricLogs.progressMetricLogs
                            ?.sortedWith(LogDateComparator())
                            ?: return@launch
                        when (metric.type) {
                            ProgressMetricType.NUMERIC -> {
                                synchronized(_metricListInternal) {
                                    _metricListInternal.add(
                                        ProgressDataItem.NumericListItem(
                                            metric = metric,
                                            logList = logList,
                                            weightSystem = weightSystem,
                                        )
                                    )
                                }
                                // The snapshot is copied under the lock because iterating the
                                // synchronized set is not locked by the wrapper itself.
                                metricListState.postValue(synchronized(_metricListInternal) { _metricListInternal.toList() })
                            }

                            ProgressMetricType.SURVEY_EMOJI -> {
                                synchronized(_metricListInternal) {
                                    _metricListInternal.add(
                                        ProgressDataItem.EmojiItem(
                                            metric = metric,
                                            logList = logList,
                                        )
                                    )
                                }
                                metricListState.postValue(synchronized(_metricListInternal) { _metricListInternal.toList() })
                            }

                            ProgressMetricType.IMAGE -> {
                                synchronized(_metricListInternal) {
                                    _metricListInternal.add(
                                        ProgressDataItem.PhotoListItem(
                                            metric = metric,
                                            logList = logList,
                                        )
                                    )
                                }
                                metricListState.postValue(synchronized(_metricListInternal) { _metricListInternal.toList() })
                            }

                            // Metrics of unknown type add no item, but the success status above is
                            // still posted.
                            ProgressMetricType.UNKNOWN -> {
                            }
                        }
                    }
                }

                is Resource.Loading -> {
                }

                else -> {
                    // A failure of any single metric switches the whole screen's status to error,
                    // even if other loads succeed.
                    AppLogger.e("Error getting progress metric logs: ${resourceFlow.message}")
                    statusState.postValue(ApiStatusUiInfo.error(resourceFlow.message))
                }
            }
        }
    }

    /**
     * Uses `setValue`, so it must run on the main thread. Log limits are 14 for numeric and emoji
     * metrics and 3 for image metrics.
     */
    private fun rebuildMetricList() {
        statusState.value = ApiStatusUiInfo.loading()
        // The loads still running are cancelled and the list is cleared before any load starts,
        // so items from the previous goal never mix with the new ones.
        metricLoads.forEach { it.cancel() }
        metricLoads.clear()
        // The synchronized wrapper locks `clear` itself, so no explicit block is needed here.
        _metricListInternal.clear()
        // With no summaries nothing loads, so nothing else would end the loading state.
        if (progressMetricSummaries.isEmpty()) statusState.value = ApiStatusUiInfo.success()
        progressMetricSummaries.forEachIndexed { index, summary ->
            if (summary.dateProgressLoggedFirst != null) {
                summary.progressMetric?.let { progressMetric ->
                    when (progressMetric.type) {
                        ProgressMetricType.NUMERIC -> {
                            loadMetricLogs(
                                metric = progressMetric,
                                limit = 14,
                            )
                        }

                        ProgressMetricType.IMAGE -> {
                            loadMetricLogs(
                                metric = progressMetric,
                                limit = 3,
                            )
                        }

                        ProgressMetricType.SURVEY_EMOJI -> {
                            loadMetricLogs(
                                metric = progressMetric,
                                limit = 14,
                            )
                        }

                        ProgressMetricType.UNKNOWN -> {
                        }
                    }
                }
            } else {
                // A summary with no metric adds nothing, but the list is still republished below.
                summary.progressMetric?.let {
                    synchronized(_metricListInternal) {
                        _metricListInternal.add(
                            ProgressDataItem.NoLogItem(
                                metric = it,
                                name = it.name,
                                progressMetricId = summary.progressMetricId,
                            )
                        )
                    }
                }

                metricListState.value = synchronized(_metricListInternal) { _metricListInternal.toList() }

                // Success is set here only when the last summary is a no-log one. With summaries
                // [logged, never logged], status becomes success at index 1 while the first load
                // is still running.
                if (index == progressMetricSummaries.size - 1) {
                    statusState.value = ApiStatusUiInfo.success()
                }
            }
        }
    }

    /**
     * Posting makes these callable from any thread; "idle" is reported as success.
     */
    fun setStatusLoading() {
        statusState.postValue(ApiStatusUiInfo.loading())
    }

    fun setStatusIdle() {
        statusState.postValue(ApiStatusUiInfo.success())
    }

    /**
     * Items without a displayable log are ignored, and a failed delete changes nothing. On success
     * the log is also removed from local storage before the selection is re-emitted.
     */
    fun deleteLog(dataItem: ProgressDataItem) {
        val metricLog = dataItem.displayMetricLog ?: return
        viewModelScope.launch {
            val response = coPilotRepository.deleteProgressMetricLog(metricLog.id)
            if (response is Resource.Success<*>) {
                coPilotRepository.deleteItem(metricLog.id)
                // Clear and restore the selected metric to re-trigger the flows that depend on it
                var metric = selectedMetricState
                    .getAndUpdate { null }

                // Null is set first because restoring the same metric alone would not emit, since
                // a state flow only emits when the value changes.
                selectedMetricState.getAndUpdate { metric }
            }
        }
    }

    /**
     * Orders logs by date ascending, with a null date treated as smaller than any real date.
     */
    private class LogDateComparator : java.util.Comparator<ProgressMetricLog> {
        override fun compare(
            log1: ProgressMetricLog,
            log2: ProgressMetricLog,
        ): Int {
            return compareValues(log1.date, log2.date)
        }
    }
}
