/*
 * Renders a content slot as an image followed by two centred texts, all taken from resource ids.
 */
package content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.content.ContentSlot

/**
 * Content made of an image over a centered title and body text. Equality and hashing use the three
 * resource ids, so the composer can skip work for an equal instance.
 */
data class ImageContent(
    val title: Int,
    val description: Int,
    val image: Int,
) : ContentSlot {

    /**
     * The three elements are emitted without a container of their own, so the caller's layout
     * decides how they stack; the modifier reaches only the image.
     */
    @Composable
    override fun render(modifier: Modifier) {
        // A null content description marks the image as decorative for accessibility services.
        Image(painterResource(image), null, modifier)
        // Padding of 16 dp at start, top and end, with none at the bottom; the body text's 8
        // dp top padding then sets the gap under the title.
        Text(
            stringResource(title),
            Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )
        // Padding runs start, top, end, bottom: 16, 8, 16, 16 dp. Without fillMaxWidth, centring
        // applies only within the text's own width.
        Text(
            stringResource(description),
            Modifier.padding(16.dp, 8.dp, 16.dp, 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
