/*
 * Turns a user id into a paged stream of workout list rows for the screen. Nothing loads until
 * setUserId supplies an id, because null ids are filtered out. Each new id cancels the stream for
 * the previous user and starts observing that user's logs in the repository. Each log becomes an
 * external or a regular row according to its isExternal flag, and the result is exposed as
 * LiveData.
 */
package com.zalvoza.lorlera.ui.workouts

import items.DataItem as WorkoutListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.zalvoza.core.data.model.workout.log.WorkoutLog
import app.analytics.CoPilotRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class WorkoutLogsViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel() {

    /**
     * Starts as null so that workoutLogs emits nothing before setUserId is first called.
     */
    private var userIdState = MutableStateFlow<String?>(null)

    fun setUserId(userId: String) {
        // A state flow ignores a value equal to its current one, so passing the same id again does
        // not restart loading.
        userIdState.value = userId
    }

    /**
     * Loaded pages are cached in viewModelScope, so a new observer reuses them instead of paging
     * from the start.
     */
    var workoutLogs: LiveData<PagingData<WorkoutListItem>> =
        userIdState
                .filterNotNull()
                .transformLatest { userId ->
                    emitAll(
                            coPilotRepository
                                    .observeWorkoutLogs(userId)
                                    .map { pagingData ->
                                        pagingData.map { workoutLog: WorkoutLog ->
                                            if (workoutLog.isExternal) {
                                                WorkoutListItem.ExternalWorkoutLogItem(workoutLog)
                                            } else {
                                                WorkoutListItem.WorkoutLogItem(workoutLog)
                                            }
                                        }
                                    }
                                    .cachedIn(viewModelScope)
                    )
                }
                .asLiveData()
        private set
}
