/*
 * Draws the steps task as a habit card, choosing the subtitle from the step counts through plural
 * resources; JvmName sets the name of the Java class that holds this file's functions.
 */
@file:JvmName("HabitTaskViews")

package app.habit.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalvoza.core.data.model.habits.HabitDotUiType
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.lorlera.R

/**
 * The steps task of a day: its dot, name and coach note, and the steps walked (or, before any
 * are counted, the day's step target). A steps row does nothing on tap.
 */
@Composable
fun TaskItem(habitTask: HabitTask, habitDotUiType: HabitDotUiType) {
    val resources = LocalContext.current.resources
    val performed = habitTask.nStepsPerformed
    val target = habitTask.nStepsTarget
    val subtitle = when {
        // A non-null performed count wins even at zero: 0 performed steps shows the performed
        // text, never the target.
        performed != null -> resources.getQuantityString(R.plurals.steps_performed, performed, performed)
        target != null -> resources.getQuantityString(R.plurals.steps_target, target, target)
        else -> null
    }
    // The push button stays hidden through habitRow's default.
    habitRow(
        layoutId = String.format(stringResource(2132017679), habitTask.id),
        title = habitTask.name,
        description = habitTask.notesCoach,
        subtitle = subtitle,
        dotUiType = habitDotUiType,
        onClick = null,
        onPushWorkoutClick = {}
    )
}
