/*
 * Chooses the status dot drawn at the start of a habit card, which habitRow shows whenever its
 * dotUiType is non-null. Habit dots take a color from the task's habit type and a shape from
 * completion, two fixed cases carry fixed tints, and every other case draws its drawable untinted
 * through dotIcon.
 */
package app.habit.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.zalvoza.core.data.model.habits.HabitDotUiType
import com.zalvoza.core.data.model.habits.HabitType

/**
 * Maps each HabitDotUiType case to a drawable, and sometimes a tint. Every branch opens its
 * own replace group so that switching between types does not misalign the slot table. An
 * unknown case throws NoWhenBranchMatchedException instead of drawing nothing.
 */
@Composable
fun habitDotIcon(habitDotUiType: HabitDotUiType) {
    when (habitDotUiType) {
        // Habit dots are the only case whose tint depends on data: the color comes from the habit
        // type and the shape from completion.
        is HabitDotUiType.Habit -> {
            // Dot color by habit type
            val dotColor = when (habitDotUiType.habitTask.type) {
                // Five habit types have their own color; every other value falls to the else
                // color, the same one UnCheckedItem is tinted with.
                HabitType.NUTRITION -> colorResource(2131099777)
                HabitType.MOVEMENT -> colorResource(2131099764)
                HabitType.RECOVERY -> colorResource(2131099790)
                HabitType.MINDFULNESS -> colorResource(2131099761)
                HabitType.PROGRESS_METRIC_MEASUREMENT -> colorResource(2131099787)
                else -> colorResource(2131099770)
            }
            // A completed habit uses the same drawable as CompletedRestDay, tinted with the type
            // color. An incomplete habit uses the UnCheckedItem drawable.
            if (habitDotUiType.habitTask.dateCompleted != null) {
                // Any non-null dateCompleted counts as done, whatever date it holds.
                dotIcon(2131231387, dotColor)
            } else {
                dotIcon(2131231384, dotColor)
            }
        }
        // Without a tint these icons keep their drawable's own colors.
        HabitDotUiType.MissedWorkout -> dotIcon(2131231393)
        HabitDotUiType.StreakInDanger -> dotIcon(2131231395)
        HabitDotUiType.CompletedWorkout -> dotIcon(2131231394)
        HabitDotUiType.CompletedRestDay -> dotIcon(2131231387)
        HabitDotUiType.UpcomingWorkout -> dotIcon(2131231396)
        // FrozenWorkout and Frozen draw the same icon, so the two look identical in a row.
        HabitDotUiType.FrozenWorkout, HabitDotUiType.Frozen -> dotIcon(2131231385)
        // Apart from Habit dots, only CheckedItem and UnCheckedItem pass a tint.
        HabitDotUiType.CheckedItem -> dotIcon(2131231429, colorResource(2131099800))
        HabitDotUiType.CompletedSteps -> dotIcon(2131231390)
        HabitDotUiType.CompletedStepsAndWorkout -> dotIcon(2131231383)
        HabitDotUiType.IncompleteBrokenSteps -> dotIcon(2131231389)
        HabitDotUiType.IncompleteInDangerSteps -> dotIcon(2131231391)
        HabitDotUiType.IncompleteSteps -> dotIcon(2131231392)
        // NotProgrammedDay and UpcomingRestDay likewise share one drawable.
        HabitDotUiType.NotProgrammedDay, HabitDotUiType.UpcomingRestDay -> dotIcon(2131231388)
        // The unchecked item reuses the incomplete-habit drawable and the default habit color.
        HabitDotUiType.UnCheckedItem -> dotIcon(2131231384, colorResource(2131099770))
    }
}

// One dot drawable, tinted when a tint is given
@Composable
private fun dotIcon(resId: Int, tint: Color? = null) {
    // A null tint becomes Color.Unspecified, which leaves the drawable's colors as they are; the
    // null content description keeps the dot out of accessibility labels.
    Icon(painterResource(resId), null, tint = tint ?: Color.Unspecified)
}
