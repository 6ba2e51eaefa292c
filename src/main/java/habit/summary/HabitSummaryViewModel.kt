/*
 * Loads one habit task by id through CoPilotRepository and exposes the outcome as a StateFlow of
 * HabitSummaryUiState. loadTask launches a coroutine in viewModelScope that sets LOADING, fetches
 * the task and maps the returned Resource to a LoadState. A successful non-null task is stored,
 * then expanded into a numbered list of completed and not-completed steps. Thrown errors become
 * NETWORK_ERROR.
 */
package habit.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LoadState
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.habits.HabitStep
import com.zalvoza.core.data.model.habits.HabitStepStatus
import com.zalvoza.core.data.model.habits.HabitTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger

class HabitSummaryViewModel(
    private val coPilotRepository: CoPilotRepository
) : ViewModel() {

    /**
     * Starts EMPTY, with no task and no steps, until loadTask is called.
     */
    private val _uiState = MutableStateFlow(
        HabitSummaryUiState(
            state = LoadState.EMPTY,
            task = null,
            steps = mutableListOf()
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Builds one step per entry of datesStepsCompleted, numbered from 1: a non-null date gives
     * COMPLETED and a null gives NOT_COMPLETED, so [date, null, date] becomes 1 COMPLETED, 2
     * NOT_COMPLETED, 3 COMPLETED. A null task or a null date list gives an empty list, which still
     * replaces the previous steps.
     */
    private fun updateSteps(task: HabitTask?){

        val steps = mutableListOf<HabitStep>()

        if(task != null){
            task.datesStepsCompleted?.let {
                for(index in it.indices) {
                    if (it[index] != null) steps.add(HabitStep(index+1,task.type,HabitStepStatus.COMPLETED))
                    else steps.add(HabitStep(index+1,task.type,HabitStepStatus.NOT_COMPLETED))
                }
            }
        }
        // Runs as a second update after handleResult has stored the task, so observers can briefly
        // see the new task alongside the previous steps.
        _uiState.update {
           it.copy(
                steps = steps
            )
        }
    }
    private fun fetchTask(taskId: String) {

        // Each call launches its own coroutine with no deduplication, so overlapping loads each
        // write state and the last one to finish wins.
        viewModelScope.launch {

            _uiState.update {
                it.copy(
                    state = LoadState.LOADING
                )
            }

            // Any Throwable from the repository call or from handling its result is logged and
            // shown as NETWORK_ERROR.
            try {

                val result = coPilotRepository.getHabitTask(taskId = taskId)
                handleResult(taskId = taskId, result = result)

            } catch (e: Throwable) {
                AppLogger.error("Failed to fetch information: $e")
                _uiState.update {
                    it.copy(
                        state = LoadState.NETWORK_ERROR
                    )
                }
            }
        }
    }

    /**
     * Maps each Resource variant to a LoadState: Loading to LOADING, ParseError to DATA_ERROR,
     * ConnectionError to NETWORK_ERROR, Success to DONE, and any other variant to OTHER_ERROR.
     */
    private fun handleResult(taskId: String, result: Resource<HabitTask>) {
        when (result) {
            is Resource.Loading -> {
                _uiState.update {
                    it.copy(
                        state = LoadState.LOADING
                    )
                }
            }

            is Resource.ParseError -> {
                _uiState.update {
                    it.copy(
                        state = LoadState.DATA_ERROR
                    )
                }
            }

            is Resource.ConnectionError -> {
                _uiState.update {
                    it.copy(
                        state = LoadState.NETWORK_ERROR
                    )
                }
            }

            is Resource.Success -> {
                val task = result.data
                // A Success carrying null data becomes OTHER_ERROR, and the task and steps keep
                // their previous values.
                if (task != null) {
                    _uiState.update {
                        it.copy(
                            state = LoadState.DONE,
                            task = task
                        )
                    }
                    updateSteps(task)
                } else {
                    _uiState.update {
                        it.copy(
                            state = LoadState.OTHER_ERROR
                        )
                    }
                }
            }

            else -> {
                _uiState.update {
                    it.copy(
                        state = LoadState.OTHER_ERROR
                    )
                }
                // Logs only when the result carries a message, and the log records the task id
                // rather than that message.
                if (result.message != null) {
                   AppLogger.error("Failed updating habit task: $taskId information.")
                }
            }
        }
    }

    /**
     * Public entry point that delegates to fetchTask; nothing is loaded until it is called.
     */
    fun loadTask(taskId: String) = fetchTask(taskId)

}
