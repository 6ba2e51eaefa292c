/*
 * Draws a steps-goal stepper: the goal centred between a decrement and an increment button, with a
 * caption under it. The composable holds no state. The caller owns steps and changes it in
 * onDecrement and onIncrement, and the step size is up to those callbacks. The buttons only gate
 * the clicks, switching off at or below 500 and at or above 20000.
 */
package app.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.buttons.drawTonalIconButton
import app.ui.theme.getTitleLarge

/**
 * The daily steps goal between a minus and a plus button, above the "steps per day" caption.
 */
@Composable
fun StepsCounter(
    modifier: Modifier = Modifier,
    steps: Int,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit
) {
    // fillMaxHeight with Arrangement.Top keeps the row and caption at the top of whatever height
    // the caller gives, leaving the rest empty.
    Column(modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The minus button is enabled only while the goal is above 500.
            drawTonalIconButton(enabled = steps > 500, icon = painterResource(2131231492), onClick = onDecrement)
            // The goal is shown as a plain decimal string and takes all width left between the two
            // buttons.
            Text(steps.toString(), Modifier.weight(1f), textAlign = TextAlign.Center, style = getTitleLarge())
            // The plus button is enabled only below 20000.
            drawTonalIconButton(enabled = steps < 20000, icon = painterResource(2131231404), onClick = onIncrement)
        }
        // The caption is a literal rather than a string resource. It spans the full width so that
        // centring lines it up under the number, which is also centred in the full-width row.
        Text("steps per day", Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
    }
}
