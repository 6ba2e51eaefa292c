/*
 * Turns a HabitTask into a habit card through habitRow. buildSubtitle joins the formatted duration
 * with the date the task was pushed from, the push button is offered only to eligible workouts,
 * and the dot type decides whether the card can be tapped.
 */
package app.habit.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.time.DateFormatter
import app.time.DurationFormatter
import com.zalvoza.core.data.model.habits.HabitDotUiType
import com.zalvoza.core.data.model.habits.HabitTask

/**
 * Example: with a duration and a bumpedFrom date, the result is the formatted duration
 * followed by "· Pushed from " and the date. With no duration, it starts directly with "·".
 * With neither value, the result is null and the row shows no subtitle.
 */
private fun buildSubtitle(habitTask: HabitTask): String? {
    val text = habitTask.durationSec?.let { DurationFormatter.format(it) }
    // Without bumpedFrom the result is the duration text alone, which may itself be null.
    val bumpedFrom = habitTask.bumpedFrom ?: return text
    // No space is inserted between the duration text and the middle dot.
    return (text ?: "") + "\u00b7 Pushed from " + DateFormatter.formatLocalDateShortDate(bumpedFrom)
}

/**
 * Both callbacks pass through unchanged; only whether the card is clickable is decided here.
 * FrozenWorkout is not in the excluded list, so a frozen workout stays clickable while Frozen does
 * not. A null isBumpAllowed counts as not allowed.
 */
@Composable
fun habitTaskItem(
    habitTask: HabitTask,
    habitDotUiType: HabitDotUiType,
    onClick: (View) -> Unit,
    onPushWorkoutClick: () -> Unit
) {
    // The layout id comes from a format string resource applied to the task id. It must stay
    // unique per task because it doubles as the transition name for the row's view.
    val layoutId = String.format(stringResource(2132017679), habitTask.id)
    habitRow(
        layoutId = layoutId,
        title = habitTask.name,
        description = habitTask.notesCoach,
        subtitle = buildSubtitle(habitTask),
        // Pushing is offered for an unlogged, not past, bumpable workout that was not pushed already;
        showPushWorkout = habitTask.workoutId != null && habitTask.workoutLogId == null &&
            !DateFormatter.isBeforeToday(habitTask.date) && habitTask.isBumpAllowed == true &&
            habitTask.bumpedFrom == null,
        dotUiType = habitDotUiType,
        // rest, frozen and unprogrammed days are not clickable
        onClick = if (habitDotUiType !is HabitDotUiType.NotProgrammedDay &&
            habitDotUiType !is HabitDotUiType.UpcomingRestDay &&
            habitDotUiType !is HabitDotUiType.CompletedRestDay &&
            habitDotUiType !is HabitDotUiType.Frozen
        ) onClick else null,
        onPushWorkoutClick = onPushWorkoutClick
    )
}
