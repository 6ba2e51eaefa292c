/*
 * Runs the small home-screen widget, drawn by TaskWidget, and links the shared background refresh
 * to whether any widget of either size is still placed. Adding the first instance schedules
 * WidgetWorker and logs an install event. Removing the last instance logs a removal event and, in
 * a coroutine on the injected scope, cancels the refresh only when no BasicWidget instance is
 * found.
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
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

class CoPilotGlanceWidgetReceiver :
    GlanceAppWidgetReceiver(),
    KoinComponent {
    private val scope: CoroutineScope by inject()
    private val analytics: AnalyticsTracker by KoinJavaComponent.inject(AnalyticsTracker::class.java)
    override val glanceAppWidget: GlanceAppWidget = TaskWidget()

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        val manager = GlanceAppWidgetManager(context)
        scope.launch {
            // Stop the periodic refresh once no widget of the other size is left
            val glanceIds = manager.getGlanceIds(BasicWidget::class.java)
            if (glanceIds.isEmpty()) {
                WidgetWorker.WorkScheduler.cancel(context)
            }
        }
        // This event is sent right away, without waiting for the lookup started above to finish.
        analytics.trackEvent("widget_removed", WidgetInstallEvent("small"))
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Both receivers enqueue the same uniquely named work under KEEP, so placing the second
        // size leaves the existing schedule as it was.
        WidgetWorker.WorkScheduler.enqueue(context)
        analytics.trackEvent("widget_installed", WidgetInstallEvent("small"))
    }
}
