/*
 * Draws a widget row of icon, number and label from WidgetData. It shows either completed and
 * total workouts or the streak length, depending on consistencyModeDisabled. The same flag check
 * picks the icon and then picks the texts, so the two always describe the same mode.
 */
package app.habit.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.zalvoza.core.data.model.widget.WidgetData
import com.zalvoza.lorlera.R
import theme.WidgetTypography

@Composable
fun WorkoutStats(
    modifier: GlanceModifier = GlanceModifier,
    widgetData: WidgetData,
    countStyle: TextStyle = WidgetTypography.countText,
    labelStyle: TextStyle = WidgetTypography.labelText
) {
    // The context is read once here and used only to resolve the plural workouts label and the
    // streak label string.
    val context = LocalContext.current
    // Children are aligned to the start and to the bottom, so the number and the label, drawn in
    // different text styles, share a bottom edge with the icon.
    Row(modifier, Alignment.Start, Alignment.Bottom) {
        val iconModifier = GlanceModifier.size(24.dp).padding(end = 4.dp, bottom = 6.dp)
        // Only an explicit TRUE selects workouts mode; null or false show the streak.
        Image(
            if (widgetData.consistencyModeDisabled == true) ImageProvider(R.drawable.workout) else ImageProvider(R.drawable.streak),
            null,
            iconModifier
        )
        // This repeats the icon's test exactly; if one test changes and the other does not, the
        // icon and the numbers would show different modes.
        if (widgetData.consistencyModeDisabled == true) {
            // A missing count leaves the count out but keeps the label, and the reverse
            // also holds.
            widgetData.completedWorkouts?.let { completed ->
                Text(completed.toString(), GlanceModifier.padding(end = 4.dp), countStyle, 1)
            }
            widgetData.totalWorkouts?.let { total ->
                // The plural form is chosen from total, which is also the formatted value.
                // With 1 the singular form is used, with 0 or 5 the plural form given by
                // the locale rules.
                Text(context.resources.getQuantityString(R.plurals.workouts_total, total, total), style = labelStyle, maxLines = 1)
            }
        } else {
            // With no streak length neither the number nor the label is drawn, so the row
            // shows only the icon.
            widgetData.streakLength?.let { streak ->
                Text(streak.toString(), GlanceModifier.padding(end = 4.dp), countStyle, 1)
                Text(context.getString(R.string.widget_streak_label), style = labelStyle, maxLines = 1)
            }
        }
    }
}
