/*
 * Renders the first row of both Glance widget layouts, WidgetCard and WidgetSummary: a label
 * saying whether consistency mode is on, followed by a tinted fire icon.
 */
package app.habit.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.widget.WidgetStrings
import com.zalvoza.core.data.model.widget.WidgetData
import com.zalvoza.lorlera.R
import theme.Palette
import theme.WidgetColors

/**
 * Composable row with the consistency-mode label and its icon, spaced evenly.
 */
@Composable
fun consistencyRow(modifier: GlanceModifier = GlanceModifier, widgetData: WidgetData) {
    // The Context is read from the composition before the row is built, so the row content can
    // look up strings without a composer.
    val context = LocalContext.current
    // The caller's modifier sets the row's width; label and icon are centered vertically against
    // each other.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The disabled text is shown only when the flag is exactly Boolean.TRUE. A null
        // flag shows the same text as false, the enabled one.
        val string = if (widgetData.consistencyModeDisabled == true) context.getString(WidgetStrings.CONSISTENCY_DISABLED)
            else context.getString(WidgetStrings.CONSISTENCY_ENABLED)
        // defaultWeight gives the label all width the 24 dp icon leaves, pushing the icon to the
        // end; the last argument is maxLines, so a long label is cut to one line instead of
        // wrapping.
        Text(string, GlanceModifier.defaultWeight(), TextStyle(color = Palette.secondary), 1)
        // The icon is tinted with the default content colour; the 24dp size comes from its
        // modifier.
        Image(ImageProvider(R.drawable.streak_fire), null, GlanceModifier.size(24.dp), colorFilter = ColorFilter.tint(WidgetColors.contentColor))
    }
}
