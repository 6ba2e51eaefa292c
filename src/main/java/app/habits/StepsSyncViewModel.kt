/*
 * Reads step readings, either for one given date or through the manager's daily read, and uploads
 * them as one bulk daily-metrics request. syncSteps marks the state Syncing at once, then in
 * viewModelScope reads, uploads, reloads the affected step range and refreshes metrics. The state
 * ends as Done after an empty read or a successful upload, and as SyncFailed with the error
 * message after a connection, general or parse error.
 */
package app.habits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.Resource
import app.analytics.CoPilotRepository
import app.healthsync.HealthSyncManager
import com.zalvoza.core.data.model.achievements.Celebration
import com.zalvoza.core.data.model.dailymetrics.BulkUpdate
import com.zalvoza.core.data.model.dailymetrics.UpdateDailyMetricsRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Reads step counts through HealthSyncManager and uploads them through CoPilotRepository,
 * exposing the sync state and any celebration returned by the upload.
 */
class StepsSyncViewModel(
    private val coPilotHealthConnectApi: HealthSyncManager,
    private val coPilotRepository: CoPilotRepository,
) : ViewModel() {

    sealed class SyncState {
        data object Syncing: SyncState()
        data object Done: SyncState()
        data class SyncFailed(val message: String?) : SyncState()
    }

    /**
     * Has no replay, so a celebration emitted while nothing collects is lost; the value is null
     * when the upload response carries none.
     */
    private val celebrationEvents = MutableSharedFlow<Celebration?>()
    val celebrations = celebrationEvents.asSharedFlow()
    /**
     * Starts as Done, the idle state before any sync runs.
     */
    private val syncState = MutableStateFlow<SyncState>(SyncState.Done)
    val syncStateFlow = syncState.asStateFlow()

    fun syncSteps(userId: String, date: LocalDate? = null) {
        // Set before the coroutine starts, so observers see Syncing even before the read begins.
        syncState.value = SyncState.Syncing

        viewModelScope.launch {
            val readings = if (date != null) {
                coPilotHealthConnectApi.readStepsForDate(date)
            } else {
                coPilotHealthConnectApi.readDailySteps()
            }

            // With nothing read, the upload, reload and refresh are all skipped.
            if (readings.isEmpty()) {
                syncState.value = SyncState.Done
                return@launch
            }

            val request = UpdateDailyMetricsRequest(
                userId, readings.mapTo(mutableListOf()) {
                    BulkUpdate(
                        it.totalSteps,
                        it.day
                    )
                })

            when (val result = coPilotRepository.uploadDailyMetrics(request.asJson())) {
                is Resource.Success -> {
                    // The reload spans one day beyond each end: readings for the 3rd and 5th load
                    // the 2nd through the 6th.
                    val dates = readings.map { it.day }.sorted()
                    if (dates.isNotEmpty()) {
                        coPilotRepository.loadStepsRange(userId, dates.first().minusDays(1), dates.last().plusDays(1))
                    }
                    coPilotRepository.refreshMetrics(userId)
                    syncState.value = SyncState.Done
                    // Emitted only after Done is set; emit suspends until current collectors have
                    // taken the value.
                    celebrationEvents.emit(result.data?.celebration)
                }

                is Resource.ConnectionError -> {
                    syncState.value = SyncState.SyncFailed(result.message)
                }

                is Resource.GeneralError -> {
                    syncState.value = SyncState.SyncFailed(result.message)
                }

                is Resource.Loading -> {
                    syncState.value = SyncState.Syncing
                }

                is Resource.ParseError -> {
                    syncState.value = SyncState.SyncFailed(result.message)
                }
            }
        }
    }
}
