/*
 * Presents an onboarding step as a habit card whose dot reports whether the step is done. Because
 * habitRow draws its expand arrow only for a non-null onClick, a done step loses both its click
 * and its arrow.
 */
package app.habit.ui

import android.view.View
import androidx.compose.runtime.Composable
import app.habits.HabitListItem
import com.zalvoza.core.data.model.habits.HabitDotUiType

/**
 * Onboarding row built on habitRow with a checked or unchecked dot.
 */
@Composable
fun HabitDotRow(layoutId: String, dataItem: HabitListItem.OnboardingItem, onClick: (View) -> Unit) {
    // Completion counts only when isCompleted is exactly TRUE; null and FALSE both show unchecked
    // and keep the click active. A completed item gets a null onClick, so it cannot be clicked.
    val checked = dataItem.isCompleted == true
    // The item's subtitle goes into the description slot, leaving habitRow's own subtitle slot
    // empty.
    habitRow(
        layoutId = layoutId,
        title = dataItem.title,
        description = dataItem.subtitle,
        subtitle = null,
        showPushWorkout = false,
        dotUiType = if (checked) HabitDotUiType.CheckedItem else HabitDotUiType.UnCheckedItem,
        onClick = if (checked) null else onClick,
        // No-op callback handed to habitRow as its second action.
        onPushWorkoutClick = {}
    )
}
