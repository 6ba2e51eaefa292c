/*
 * Passes every argument unchanged to SelectionStepper and holds no state or logic of its own. The
 * named arguments below alone decide which value fills which parameter there, not any likeness of
 * names, so a change on either side means checking this mapping.
 */
package components

import androidx.compose.runtime.Composable
import app.steps.SelectionStepper
import com.zalvoza.lorlera.ui.onboarding.steps.DailyStepsGoalViewModel

/**
 * The steps goal selection screen under the names its fragment passes: the step counter when the
 * discrete-control flag is set, else the list of options, over the action button.
 */
@Composable
fun showSelectionStepper(
    header: Int,
    title: Int,
    description: Int,
    subtitle: Int,
    stepsValue: Int,
    selectedStepsValue: Int?,
    options: List<DailyStepsGoalViewModel.SelectionOption>,
    isInStepsAlternativeUiFT: Boolean,
    onStepsSelected: (Int) -> Unit,
    progressValue: Int,
    onNotNow: () -> Unit,
    onGoBack: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Because the call uses named arguments, reordering SelectionStepper's parameters leaves it
    // intact.
    SelectionStepper(
        titleRes = title,
        stepsPerDayTextRes = description,
        iconRes = subtitle,
        actionTextRes = header,
        stepsPerDay = stepsValue,
        selectedIndex = selectedStepsValue,
        enabled = isInStepsAlternativeUiFT,
        selectionOptions = options,
        onSelectionClick = onStepsSelected,
        steps = progressValue,
        onStepsIncrement = onNotNow,
        onStepsDecrement = onGoBack,
        onActionClick = onConfirm
    )
}
