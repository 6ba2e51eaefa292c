/*
 * Holds the habit task chosen for the detail screen, edits its completion time, notes and step
 * timestamps in place, and sends the edited task to the repository. Screens read the task and a
 * step list derived from it through LiveData, and follow the update through a StateFlow of UI
 * states. setTask must come first, because every edit and update only acts when a task is
 * selected. completeHabit and saveNotes both send an update, and the call that sends it decides
 * whether success ends in Done or OnBackPressed.
 */
package com.zalvoza.lorlera.ui.today.habitday

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.habits.HabitStep
import com.zalvoza.core.data.model.habits.HabitStepStatus
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.habits.HabitType
import com.zalvoza.core.data.model.habits.UpdateHabitTaskRequest
import com.zalvoza.core.data.model.habits.UpdateHabitTaskResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import app.time.DurationFormatter

class HabitDetailsViewModel(
    private val coPilotRepository: CoPilotRepository
) : ViewModel() {

    /**
     * Empty is the starting state, and Loading covers a request in progress.
     */
    sealed class HabitDetailsUiState {
        data object Empty : HabitDetailsUiState()
        data object Loading : HabitDetailsUiState()
        /**
         * Equality and hash use only the habit types array, so two Done values with equal lists
         * are equal whatever their achievementLog. StateFlow does not emit a new value that equals
         * the current one.
         */
        data class Done(val achievementLog: AchievementCelebrationData, val list: Array<HabitType>) : HabitDetailsUiState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Done

                return list.contentEquals(other.list)
            }

            override fun hashCode(): Int {
                return list.contentHashCode()
            }
        }
        data object OnBackPressed : HabitDetailsUiState()
        data object Error : HabitDetailsUiState()
    }

    private val uiStateMutable = MutableStateFlow<HabitDetailsUiState>(HabitDetailsUiState.Empty)
    val uiState: StateFlow<HabitDetailsUiState> = uiStateMutable

    private val selectedTask = MutableLiveData<HabitTask?>()
    val task: LiveData<HabitTask?> = selectedTask
    /**
     * Rebuilt each time the selected task changes, so setting the task to null gives an empty step
     * list.
     */
    val steps: LiveData<List<HabitStep>> = task.map {
        buildHabitSteps(it)
    }

    /**
     * Success ends in OnBackPressed when shouldCloseDialog is true, and in Done otherwise.
     */
    private fun sendHabitUpdate(shouldCloseDialog: Boolean) {
        viewModelScope.launch {
            // If no task is selected the coroutine ends here and the state stays as it was
            val task = selectedTask.value ?: return@launch
            // Mark the state as loading before sending the update
            uiStateMutable.value = HabitDetailsUiState.Loading

            try {

                // The request reads the task fields that completeHabit, saveNotes and
                // updateStepStatus changed in place. A task counts as complete once dateCompleted
                // is set.
                val updatedRequest = UpdateHabitTaskRequest(
                    DurationFormatter.currentOffset(),
                    task.dateCompleted != null,
                    task.notesClient,
                    task.datesStepsCompleted,
                )

                val result = coPilotRepository.updateHabitTask(
                    task.id,
                    updatedRequest.asJson()
                )

                handleUpdateResult(result, shouldCloseDialog)

            } catch (ex: Throwable) {
                AppLogger.logError("Failed to update Habit: $ex")
                uiStateMutable.value = HabitDetailsUiState.Error
            }
        }
    }

    /**
     * Turns the repository result into a UI state. A success with no data is treated as an error.
     */
    private fun handleUpdateResult(result: Resource<UpdateHabitTaskResponse>, shouldCloseDialog: Boolean) {
        when (result) {
            is Resource.Success -> {
                result.data?.let { updateHabitResponse ->
                    if (shouldCloseDialog) {
                        uiStateMutable.value = HabitDetailsUiState.OnBackPressed
                    } else {
                        val celebrationData = updateHabitResponse.toAchievementCelebrationData()
                        // Only completed tasks are kept, in order of completion time. For example,
                        // types completed at 09:00 and 07:00, plus one uncompleted task, give an
                        // array with the 07:00 type first and then the 09:00 type.
                        val completedHabits = updateHabitResponse.habitDay.habitTasks
                            .filter { it.dateCompleted != null }
                            .sortedWith(HabitTaskDateComparator())
                            .map { it.type }


                        uiStateMutable.value = HabitDetailsUiState.Done(celebrationData, completedHabits.toTypedArray())
                        // Clearing the selection empties steps and makes later edits do nothing
                        // until setTask is called again.
                        selectedTask.value = null
                    }
                } ?: run {
                    uiStateMutable.value = HabitDetailsUiState.Error
                }
            }

            is Resource.Loading -> {
                uiStateMutable.value = HabitDetailsUiState.Loading
            }

            else -> {
                uiStateMutable.value = HabitDetailsUiState.Error
                // The failure is logged only when the result carries a message.
                result.message?.let {
                    AppLogger.logError("Failed updating habit task: ${selectedTask.value?.id} information.")
                }
            }
        }
    }

    /**
     * Steps are numbered from 1 in list order. For example, [time, null, time] gives step 1
     * COMPLETED, step 2 NOT_COMPLETED and step 3 COMPLETED.
     */
    private fun buildHabitSteps(task: HabitTask?): ArrayList<HabitStep> {
        val list = arrayListOf<HabitStep>()
        task?.datesStepsCompleted?.let {
            for (index in it.indices) {
                if (it[index] != null) {
                    list.add(
                        HabitStep(
                            index + 1,
                            task.type,
                            HabitStepStatus.COMPLETED
                        )
                    )

                } else {
                    list.add(
                        HabitStep(
                            index + 1,
                            task.type,
                            HabitStepStatus.NOT_COMPLETED
                        )
                    )
                }
            }
        }
        return list
    }

    private fun setTaskNotes(notes: String) {
        selectedTask.value?.notesClient = notes
    }

    fun completeHabit(notes: String) {
        // With no selected task nothing is changed, and sendHabitUpdate then returns without
        // sending.
        selectedTask.value?.dateCompleted = DurationFormatter.now()
        setTaskNotes(notes)
        sendHabitUpdate(shouldCloseDialog = false)
    }

    fun saveNotes(notes: String) {
        setTaskNotes(notes)
        sendHabitUpdate(shouldCloseDialog = true)
    }

    fun setTask(habitTask: HabitTask) {
        selectedTask.value = habitTask
    }

    /**
     * Writes the step time into the task's list in place without reassigning selectedTask, so task
     * and steps observers are not notified. The change is only sent with the next completeHabit or
     * saveNotes call.
     */
    fun updateStepStatus(habitStep: HabitStep) {
        val now = DurationFormatter.now()
        val list = selectedTask.value?.datesStepsCompleted as MutableList<java.time.Instant?>?
        if (list != null) {
            // Step numbers start at 1, so step 3 maps to index 2. With a list of two entries that
            // index is out of range, so a warning is logged.
            val index = habitStep.step - 1
            if (index >= list.size) {
                AppLogger.logWarning("Data error. Step list does not have enough elements.")
                return
            }
            if (habitStep.status == HabitStepStatus.COMPLETED) {
                list[index] = now
            } else {
                list[index] = null
            }
        }
    }


    /**
     * compareValues puts null dates first. handleUpdateResult passes only completed tasks, so
     * every task it sorts has a date.
     */
    internal class HabitTaskDateComparator : Comparator<HabitTask> {
        override fun compare(first: HabitTask, second: HabitTask): Int {
            return compareValues(first.dateCompleted, second.dateCompleted)
        }
    }
}
