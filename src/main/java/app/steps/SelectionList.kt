/*
 * Renders the options as a vertical stack of outlined buttons, each after a 16 dp spacer. Clicks
 * are reported by index, so the caller keeps the selection and passes it back as selectedIndex.
 */
package app.steps

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttons.drawOutlinedIconButton
import app.ui.theme.CardComponents
import com.zalvoza.lorlera.ui.onboarding.steps.DailyStepsGoalViewModel

/**
 * One outlined button per option, the selected one in the selected colors.
 */
@Composable
fun SelectionList(
    modifier: Modifier = Modifier,
    selectedIndex: Int?,
    options: List<DailyStepsGoalViewModel.SelectionOption>,
    onSelectionClick: (Int) -> Unit
) {
    options.forEachIndexed { index, option ->
        Spacer(Modifier.height(16.dp))
        // A null selectedIndex selects nothing. An index outside the list matches no button
        // either, so every button then gets the unselected colors.
        val isSelected = selectedIndex != null && selectedIndex == index
        // Passes the zero-based position of the clicked option, not the option itself.
        drawOutlinedIconButton(modifier, option.text, CardComponents.buttonColors(isSelected), onClick = { onSelectionClick(index) })
    }
}
