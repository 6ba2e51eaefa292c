/*
 * Draws a fixed widget layout over the widget background: a tinted icon in the top end corner and
 * a centered title, with a tap anywhere opening MainActivity. It takes no WidgetData, so its
 * content never depends on stored state.
 */
package app.habit.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.Text
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import theme.WidgetColors
import theme.WidgetTypography

@Composable
fun PreviewContent() {
    // The click action sits on the outer column, so the whole widget surface launches
    // MainActivity, not just the icon or text.
    Column(
        GlanceModifier.padding(8.dp).fillMaxSize().background(ImageProvider(R.drawable.widget_background))
            .clickable(actionStartActivity<MainActivity>())
    ) {
        // The icon row comes first and fills the width; the text row below takes its weight from
        // the column scope and is centered inside it.
        Row(GlanceModifier.fillMaxWidth(), Alignment.End) {
            // A 24-unit square icon, tinted with the widget icon color instead of its own drawable
            // colors.
            Image(ImageProvider(R.drawable.ic_widget), null, GlanceModifier.size(24.dp), colorFilter = ColorFilter.tint(WidgetColors.iconTint))
        }
        // defaultWeight makes this row fill the height the icon row leaves, so the title is
        // centered in the remaining space rather than in the whole widget.
        Row(GlanceModifier.fillMaxWidth().defaultWeight(), Alignment.CenterHorizontally, Alignment.CenterVertically) {
            // Reads the Context from the composition, so the title follows the current locale and
            // resources rather than one fixed string.
            Text(LocalContext.current.getString(R.string.widget_preview_title), GlanceModifier.wrapContentHeight(), WidgetTypography.previewText)
        }
    }
}
