/*
 * Draws a steps screen from resource IDs. The icon, title and explanation sit in a lazy list that
 * takes the height the buttons leave. The main button calls onRequestAccess. An optional step adds
 * a second button, which calls onNext when it is not null.
 */
package app.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.drawActionButton
import app.buttons.drawFlatTextButton

/**
 * A steps screen: an icon, a title and an explanation in a list that takes the free height, with
 * the main button and, when optional, a second one at the bottom.
 */
@Composable
fun ActionButtons(
    modifier: Modifier = Modifier,
    title: Int,
    explain: Int,
    icon: Int,
    button: Int,
    // A defaulted value becomes false.
    isOptional: Boolean = false,
    onRequestAccess: () -> Unit,
    // A defaulted value is replaced with a no-op.
    onNext: (() -> Unit)? = {}
) {
    // The outer column ignores the caller's modifier, so only the full size and padding set here
    // apply to the screen.
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The list takes the remaining height, which pushes the button column to the bottom.
        LazyColumn(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adds three items in fixed order: icon, title, subtitle. Each item's key is stable, so
            // recomposition keeps its state.
            // The caller's modifier is applied to the icon image, not to the list.
            item { Image(painterResource(icon), null, modifier) }
            // The title text wraps to its own width, so Center alignment only shows once the title
            // breaks onto more than one line.
            item {
                // Mask 8 leaves bottom padding at its default, so only start, top and end get 16dp.
                Text(
                    stringResource(title),
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
            // Like the title, the explanation centers only across its own wrapped lines.
            item {
                // Padding is start 16, top 8, end 16 and bottom 16, in that argument order.
                Text(
                    stringResource(explain),
                    Modifier.padding(16.dp, 8.dp, 16.dp, 16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        // This column wraps its content, so CenterHorizontally centers the buttons against each
        // other, while the outer Start alignment puts the pair at the start edge.
        Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) {
            drawActionButton(Modifier.padding(bottom = 8.dp), stringResource(button), onClick = onRequestAccess)
            // The secondary button appears only when the step is optional.
            if (isOptional) {
                // A null onNext leaves the button shown but doing nothing. Its label is a fixed
                // resource, unlike the main button's label, which the caller passes.
                drawFlatTextButton(text = stringResource(2132017795), onClick = { onNext?.invoke() })
            }
        }
    }
}
