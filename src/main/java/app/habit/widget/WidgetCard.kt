/*
 * Lays out the full widget card from one WidgetData: consistency row, workout counts in the card
 * styles, week strip, then two single-line texts describing the day from HabitDayTextKt. Compared
 * with WidgetSummary it adds the week strip, the description line and the card-specific count
 * styles.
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
fun WidgetCard(modifier: GlanceModifier, widgetData: WidgetData) {
    // A card with 16 units of padding over the widget background whose content is a column of
    // rows laid out top to bottom.
    Column(
        modifier.padding(16.dp).background(ImageProvider(R.drawable.widget_background)),
        Alignment.CenterVertically,
        Alignment.CenterHorizontally
    ) {
        // The context is read once in composition and passed as a plain argument to both
        // HabitDayTextKt text helpers.
        val context = LocalContext.current
        // The rows appear in this order: consistency, stats with the card text styles, the
        // week strip with 8 units above and below, then the weighted text block.
        consistencyRow(GlanceModifier.fillMaxWidth(), widgetData)
        // The stats and the final text column both use defaultWeight, so they share the height
        // left after the consistency row and the week strip.
        WorkoutStats(GlanceModifier.fillMaxWidth().defaultWeight(), widgetData, WidgetTypography.cardCountText, WidgetTypography.cardLabelText)
        // Any WidgetData given here must meet weekRow's rule that a non-null habitDays holds at
        // least seven entries.
        weekRow(GlanceModifier.padding(top = 8.dp, bottom = 8.dp).fillMaxWidth(), widgetData)
        Column(GlanceModifier.defaultWeight()) {
            // The status row and the subtitle row share one alignment and are stacked, so the
            // status line always sits above the description.
            Row(GlanceModifier.fillMaxWidth(), Alignment.Start, Alignment.CenterVertically) {
                // Text is limited to one line, so a long status gets cut off instead of growing
                // the widget.
                Text(HabitDayTextKt.dayStatusText(context, widgetData), style = WidgetTypography.statusText, maxLines = 1)
            }
            Row(GlanceModifier.fillMaxWidth(), Alignment.Start, Alignment.CenterVertically) {
                // Limited to one line like the status row, here in caption style.
                Text(HabitDayTextKt.dayDescriptionText(context, widgetData), style = WidgetTypography.captionText, maxLines = 1)
            }
        }
    }
}
