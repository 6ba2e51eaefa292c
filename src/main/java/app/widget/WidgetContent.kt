/*
 * Draws the content of the two home-screen widget sizes with Glance. Each size shows the shared
 * preview until widget data exists, then its own summary or card, made tappable by tapModifier. A
 * tap finds today's first workout task that is not yet completed and reports a widget_tapped event
 * with the size label. It then starts MainActivity in a new task, with extras keyed by
 * TaskWidget's keys.
 */
package app.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.layout.fillMaxSize
import app.analytics.AnalyticsTracker
import app.habit.widget.PreviewContent
import app.habit.widget.WidgetCard
import app.habit.widget.WidgetSummary
import com.zalvoza.core.data.model.widget.WidgetData
import com.zalvoza.core.data.model.widget.WidgetTappedEvent
import com.zalvoza.lorlera.MainActivity
import java.time.LocalDate

/**
 * The small widget: the day's summary, or the preview until the first data arrives.
 */
@Composable
fun TaskWidgetContent(widgetData: WidgetData?, analyticsTracker: AnalyticsTracker) {
    // With null data no tap modifier is built, since tapModifier needs the data to pick a task.
    if (widgetData == null) {
        PreviewContent()
    } else {
        WidgetSummary(tapModifier(widgetData, analyticsTracker, "small"), widgetData)
    }
}

/**
 * The medium widget: the day's card with the week strip, or the preview until the first data
 * arrives.
 */
@Composable
fun BasicWidgetContent(widgetData: WidgetData?, analyticsTracker: AnalyticsTracker) {
    if (widgetData == null) {
        PreviewContent()
    } else {
        WidgetCard(tapModifier(widgetData, analyticsTracker, "medium"), widgetData)
    }
}

/**
 * A tap logs widget_tapped and opens the app with the widget flag and, when today has a workout
 * still to do, its workout and habit task ids.
 */
@Composable
private fun tapModifier(widgetData: WidgetData, analyticsTracker: AnalyticsTracker, size: String): GlanceModifier {
    val context = LocalContext.current
    return GlanceModifier.fillMaxSize().clickable {
        // This runs when the tap happens, not during composition, so LocalDate.now() is the day of
        // the tap. A missing habitDays list, no entry for today, or no unfinished workout task all
        // give a null task, and the app then opens with both ids null.
        val task = widgetData.habitDays?.firstOrNull { it.date == LocalDate.now() }
            ?.habitTasks?.firstOrNull { it.workoutId != null && it.dateCompleted == null }
        analyticsTracker.trackEvent(
            "widget_tapped",
            WidgetTappedEvent(task != null, widgetData.consistencyModeDisabled != true, size)
        )
        context.startActivity(openApp(context, task?.workoutId, task?.id))
    }
}

private fun openApp(context: Context, workoutId: String?, habitTaskId: String?): Intent =
    Intent(context, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra(TaskWidget.isWidgetKey.name, "true")
        .putExtra(TaskWidget.workoutIdKey.name, workoutId)
        .putExtra(TaskWidget.habitTaskIdKey.name, habitTaskId)
