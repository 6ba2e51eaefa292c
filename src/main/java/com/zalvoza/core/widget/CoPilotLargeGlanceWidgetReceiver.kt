/*
 * Runs the medium widget, drawn by BasicWidget, and mirrors the small receiver with the two widget
 * classes swapped. Placing the first instance schedules the shared WidgetWorker refresh and logs
 * "medium". Removing the last instance checks for remaining TaskWidget instances and cancels that
 * refresh only when none are left, so the refresh continues while either size is placed.
 */
package com.zalvoza.core.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.analytics.AnalyticsTracker
import app.widget.BasicWidget
import app.widget.TaskWidget
import com.zalvoza.core.data.model.widget.WidgetInstallEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

class CoPilotLargeGlanceWidgetReceiver : GlanceAppWidgetReceiver(), KoinComponent {
    private val scope: CoroutineScope by inject()
    private val analytics: AnalyticsTracker by KoinJavaComponent.inject(AnalyticsTracker::class.java)
    override val glanceAppWidget: GlanceAppWidget = BasicWidget()

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        val manager = GlanceAppWidgetManager(context)
        // Dispatchers.Default runs the widget lookup off the thread that delivers the broadcast.
        // The removal event below is logged without waiting for it.
        scope.launch(Dispatchers.Default) {
            // Stop the periodic refresh once no widget of the other size is left
            val glanceIds = manager.getGlanceIds(TaskWidget::class.java)
            if (glanceIds.isEmpty()) {
                WidgetWorker.WorkScheduler.cancel(context)
            }
        }
        analytics.trackEvent("widget_removed", WidgetInstallEvent("medium"))
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // If a refresh is already scheduled, KEEP makes this call a no-op rather than restarting
        // the six-hour interval.
        WidgetWorker.WorkScheduler.enqueue(context)
        analytics.trackEvent("widget_installed", WidgetInstallEvent("medium"))
    }
}
