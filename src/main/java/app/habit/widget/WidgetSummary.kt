/*
 * Lays out a compact widget from WidgetData: consistency row, workout counts in their default
 * styles, then one line pairing a summary label with the day status. Unlike WidgetCard it has no
 * week strip, no description line and no weighted children, so each row takes its natural height.
 */
package app.habit.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import com.zalvoza.core.data.model.widget.WidgetData
import com.zalvoza.lorlera.R
import theme.WidgetTypography

@Composable
fun WidgetSummary(modifier: GlanceModifier, widgetData: WidgetData) {
    // Only the horizontal sides get 16 units of padding; the top and bottom follow the
    // modifier passed in.
    Column(
        modifier.padding(start = 16.dp, end = 16.dp).background(ImageProvider(R.drawable.widget_background)),
        Alignment.CenterVertically,
        Alignment.CenterHorizontally
    ) {
        // The context is read once in composition, for the summary label string and for
        // dayStatusText.
        val context = LocalContext.current
        consistencyRow(GlanceModifier.fillMaxWidth(), widgetData)
        // Both text styles are left at their defaults.
        WorkoutStats(GlanceModifier.fillMaxWidth(), widgetData)
        // This row puts the summary label next to the day status, not below it.
        Row(GlanceModifier.fillMaxWidth(), Alignment.Start, Alignment.CenterVertically) {
            // A 4-unit end gap keeps the label away from the status text that follows.
            Text(context.getString(R.string.widget_summary_label), GlanceModifier.padding(end = 4.dp), WidgetTypography.captionText, 1)
            // This is the only place the status uses summaryStatusText; WidgetCard shows the same
            // status string in statusText.
            Text(HabitDayTextKt.dayStatusText(context, widgetData), style = WidgetTypography.summaryStatusText, maxLines = 1)
        }
    }
}
