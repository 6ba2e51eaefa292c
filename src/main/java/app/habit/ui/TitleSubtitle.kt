/*
 * Draws a section heading of optional title and subtitle texts above a divider; with both texts
 * null only the top padding and the divider remain.
 */
package app.habit.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/**
 * Column holding an optional title and subtitle followed by a divider.
 */
@Composable
fun TitleSubtitle(modifier: Modifier = Modifier, title: String?, subtitle: String?) {
    // Full width, wrapped height, and 16 dp top padding only.
    Column(modifier.fillMaxWidth().wrapContentHeight().padding(top = 16.dp)) {
        // Each optional text has its own group so either can be null without disturbing the other's
        // slots.
        if (title != null) {
            // 16 dp horizontal padding, no vertical.
            Text(title, Modifier.padding(start = 16.dp, end = 16.dp), style = MaterialTheme.typography.titleMedium)
        }
        // The subtitle follows the title with no gap, inside the same 16 dp side insets. Those
        // insets are on the texts, not the column, so the divider below spans the full width.
        if (subtitle != null) {
            Text(subtitle, Modifier.padding(start = 16.dp, end = 16.dp), style = MaterialTheme.typography.bodyMedium)
        }
        // The divider has 16 dp top padding and a 16 dp thickness argument, drawn in swatch 03.
        HorizontalDivider(Modifier.padding(top = 16.dp), 16.dp, ColorPalette.swatch03)
    }
}
