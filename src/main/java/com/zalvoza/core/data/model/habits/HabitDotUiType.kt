/*
 * Closed set of UI states for a habit dot; because the class is sealed, a when over it can cover
 * every case without an else branch.
 */
package com.zalvoza.core.data.model.habits

sealed class HabitDotUiType {
    /**
     * The only variant carrying data; as a data class, it compares equal by its HabitTask.
     */
    data class Habit(
        val habitTask: HabitTask
    ) : HabitDotUiType()

    data object IncompleteSteps : HabitDotUiType()
    data object CompletedSteps : HabitDotUiType()
    data object IncompleteInDangerSteps : HabitDotUiType()
    data object IncompleteBrokenSteps : HabitDotUiType()
    data object CompletedStepsAndWorkout : HabitDotUiType()
    data object Frozen : HabitDotUiType()
    data object FrozenWorkout : HabitDotUiType()
    data object CompletedWorkout : HabitDotUiType()
    data object MissedWorkout : HabitDotUiType()
    data object UpcomingWorkout : HabitDotUiType()
    data object UpcomingRestDay : HabitDotUiType()
    data object CompletedRestDay : HabitDotUiType()
    data object UnCheckedItem : HabitDotUiType()
    data object CheckedItem : HabitDotUiType()
    data object NotProgrammedDay : HabitDotUiType()
    data object StreakInDanger : HabitDotUiType()
}
