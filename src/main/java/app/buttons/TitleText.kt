/*
 * Section heading text in the theme's titleMedium style and onSurface colour.
 */
package app.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A section heading of a list ("To Do", "Completed"...).
 */
@Composable
fun TitleText(modifier: Modifier = Modifier, title: String) {
    // The padding follows the caller's modifier, adding 16 dp above and 8 dp below it.
    Text(
        title,
        modifier.padding(top = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium
    )
}
