/*
 * Holds the state for the onboarding screen that sets a daily steps goal and turns user actions
 * into state changes or one-shot events. The UI sends each action through onAction, which
 * dispatches on its type. Choosing an option sets both the selected index and the goal, while the
 * step buttons move the goal by 500 and leave the selected index as it was. Saving posts the
 * current goal for the user given to setUserId, so that call must come first, and only after the
 * save does the next event fire.
 */
package com.zalvoza.lorlera.ui.onboarding.steps

import app.analytics.CoPilotRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.user.DailyMetricGoalsRequest
import app.healthsync.HealthSyncManager
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DailyStepsGoalViewModel(
    coPilotHealthConnectApi: HealthSyncManager,
    private val coPilotRepository: CoPilotRepository,
) : ViewModel() {
    /**
     * One-shot signal to move on, wrapped in Event so each emission is handled once; both NextStep
     * and a finished save send it.
     */
    private val _nextEvents = MutableLiveData<Event<Unit>>()
    val nextEvents: LiveData<Event<Unit>> = _nextEvents

    /**
     * One-shot signal that the user asked to enable step tracking; the ViewModel only emits it and
     * does nothing else.
     */
    private val _enableTrackingEvents = MutableLiveData<Event<Unit>>()
    val enableTrackingEvents: LiveData<Event<Unit>> = _enableTrackingEvents

    private val _averageStepsFlow = MutableStateFlow(0)
    val averageStepsFlow = _averageStepsFlow.asStateFlow()

    /**
     * Goal that is shown and saved, starting at 5000, which matches the option at index 1.
     */
    private val _stepsGoalFlow = MutableStateFlow(5000)
    val stepsGoalFlow = _stepsGoalFlow.asStateFlow()

    /**
     * Null until an option is picked, so no option starts highlighted even though the goal equals
     * the second option's value.
     */
    private val _selectedOptionFlow = MutableStateFlow<Int?>(null)
    val selectedOptionFlow = _selectedOptionFlow.asStateFlow()

    /**
     * Stays null until setUserId is called; saveStepsGoal does nothing while it is null.
     */
    private var userId : String? = null

    /**
     * Preset goals: the UI index maps to a position in this list, and each label is formatted with
     * the device locale.
     */
    val options: List<SelectionOption> = listOf(
        SelectionOption(2500, String.format(Locale.getDefault(), "%d steps", 2500)),
        SelectionOption(5000, String.format(Locale.getDefault(), "%d steps", 5000)),
        SelectionOption(7500, String.format(Locale.getDefault(), "%d steps", 7500)),
        SelectionOption(10000, String.format(Locale.getDefault(), "%d steps", 10000))
    )

    init {
        // Seeded with the rounded average of the user's daily steps
        viewModelScope.launch(Dispatchers.IO) {
            val steps = coPilotHealthConnectApi.getAverageDailySteps()
            // The rounded average lands in the average steps flow, not the steps goal flow, so
            // the goal stays 5000 until an option or step button changes it; an average of 4321.6
            // becomes 4322.
            _averageStepsFlow.value = steps.roundToInt()
        }
    }

    sealed class DailyStepsAction {
        data class DailyStepsSelected(val index: Int) : DailyStepsAction()
        data object NextStep : DailyStepsAction() {
            override fun toString(): String {
                return "Next"
            }
        }
        data object UpdateDailyStepsGoal : DailyStepsAction() {
            override fun toString(): String {
                return "UpdateDailyStepsGoal"
            }
        }
        data object EnableStepsTracking : DailyStepsAction() {
            override fun toString(): String {
                return "EnableStepsTracking"
            }
        }
        data object IncrementSteps : DailyStepsAction() {
            override fun toString(): String {
                return "IncrementSteps"
            }
        }
        data object DecrementSteps : DailyStepsAction() {
            override fun toString(): String {
                return "DecrementSteps"
            }
        }
    }

    private fun selectOption(index: Int) {
        _selectedOptionFlow.value = index
        // An index outside the list sets the goal to 0 instead of throwing, for example index 4 or
        // -1.
        _stepsGoalFlow.value = options.getOrNull(index)?.number ?: 0
    }

    private fun saveStepsGoal() {
        // With no user id the save is skipped and no next event is sent, so the screen stays where
        // it is.
        userId?.let {
            viewModelScope.launch{
                // The goal is read when the coroutine runs, so later taps do not change what this
                // request sends.
                val postJson = DailyMetricGoalsRequest(_stepsGoalFlow.value).asJson()
                coPilotRepository.updateDailyMetricGoals(it, postJson)
                // Setting value directly works because viewModelScope runs on the main thread; it
                // fires only after the repository call returns.
                _nextEvents.value = Event(Unit)
            }
        }
    }

    /**
     * Single entry point for UI input; e.g. two IncrementSteps from the default turn 5000 into
     * 6000.
     */
    fun onAction(action: DailyStepsAction) {
        when(action) {
            is DailyStepsAction.NextStep -> _nextEvents.postValue(Event(Unit))
            is DailyStepsAction.DailyStepsSelected -> selectOption(action.index)
            is DailyStepsAction.UpdateDailyStepsGoal -> saveStepsGoal()
            is DailyStepsAction.EnableStepsTracking -> _enableTrackingEvents.postValue(Event(Unit))
            is DailyStepsAction.DecrementSteps -> _stepsGoalFlow.value -= 500
            is DailyStepsAction.IncrementSteps -> _stepsGoalFlow.value += 500
        }
    }

    data class SelectionOption(
        val number: Int,
        val text: String
    )

    fun setUserId(userId: String) {
        this.userId = userId
    }
}
