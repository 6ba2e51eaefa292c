/*
 * Full-screen error view: an image, title and message stacked in the middle, with gaps of 16, 8
 * and 16 dp, then a retry button that calls onRetry on each tap.
 */
package app.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import com.zalvoza.lorlera.R

/**
 * A failed load: an icon, a title and a message centred on the screen, and a button that tries
 * again.
 */
@Composable
fun ErrorState(title: String, message: String, iconResId: Int, onRetry: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the icon as decorative, so screen readers skip it.
        Image(painterResource(iconResId), null)
        Spacer(Modifier.height(16.dp))
        // Both texts centre their own lines, which matters once a long title or message wraps.
        Text(title, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Text(message, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(16.dp))
        // The button label comes from resources, and the button fills the width inside the
        // column's 16 dp padding.
        drawActionButton(text = stringResource(R.string.retry), onClick = onRetry)
    }
}
