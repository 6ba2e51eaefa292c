/*
 * Renders a toggle page as a vertical run of title, body text, spacer, image and a two-option
 * button row. Each string is looked up from its resource id at composition time. render emits
 * these as siblings without a layout of its own, so the composable that calls render decides how
 * they are arranged.
 */
package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.TwoButtons

/**
 * Like ImageContent, with the text placed above the image and a two-button row below it.
 * onChange is part of equality, so a new lambda instance makes the content unequal and it
 * recomposes.
 */
data class ToggleContent(
    val title: Int,
    val description: Int,
    val imageRes: Int,
    val optionOne: Int,
    val optionTwo: Int,
    val onChange: (Int) -> Unit,
) : ContentSlot {

    /**
     * Reading strings with stringResource makes them follow the current configuration, such as a
     * locale change.
     */
    @Composable
    override fun render(modifier: Modifier) {
        Text(
            stringResource(title),
            Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        // Positional padding is start 16, top 8, end 16, bottom 16. The title has no bottom
        // padding, so the two texts sit 8 dp apart.
        Text(
            stringResource(description),
            Modifier.padding(16.dp, 8.dp, 16.dp, 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        // A 16 dp spacer keeps the image clear of the body text.
        Spacer(Modifier.height(16.dp))
        // Only the image gets the caller's modifier; the texts use their own.
        Image(painterResource(imageRes), null, modifier)
        // The 1 is passed to TwoButtons as it stands.
        TwoButtons(stringResource(optionOne), stringResource(optionTwo), 1, onChange)
    }
}
