/*
 * Lays out a closing screen of a steps flow only from resource ids. A weighted headline takes the
 * upper space, with a tonal icon button and a flat text button under it. The composable holds no
 * state and forwards every click unchanged to the single callback it receives.
 */
package app.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.drawFlatTextButton
import app.buttons.drawTonalIconButton

/**
 * A steps screen that closes a step: a centred text, the main button with its icon and, under it,
 * the skip button. Both buttons run the main action, which decides where the flow goes next.
 */
@Composable
fun ActionButtons(
    skipButtonResId: Int,
    mainButtonResId: Int,
    mainButtonRes: Int,
    textResId: Int,
    onMainButtonClick: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1 gives the text all the height the two buttons leave over. That keeps the
        // buttons at the bottom of the padded column and centres the headline in the remaining
        // space.
        Text(
            stringResource(textResId),
            Modifier.weight(1f).padding(16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        // mainButtonRes is the drawable id for the icon, while mainButtonResId is the string id of
        // the label. Swapping the two would hand a string id to painterResource.
        drawTonalIconButton(
            Modifier.padding(bottom = 8.dp),
            label = stringResource(mainButtonResId),
            icon = painterResource(mainButtonRes),
            onClick = onMainButtonClick
        )
        // skipButtonResId only sets the label here; the click is wired to the same callback as the
        // button above.
        drawFlatTextButton(text = stringResource(skipButtonResId), onClick = onMainButtonClick)
    }
}
