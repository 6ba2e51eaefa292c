package habit.summary

import api.LoadState
import com.zalvoza.core.data.model.habits.HabitStep
import com.zalvoza.core.data.model.habits.HabitTask

/**
 * What the habit summary shows: how far the task's load got, the task once loaded, and its steps.
 */
data class HabitSummaryUiState(
    val state: LoadState,
    val task: HabitTask?,
    val steps: List<HabitStep>,
)
