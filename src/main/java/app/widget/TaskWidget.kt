/*
 * A Glance widget that shows TaskWidgetContent fed by the repository's widget-data flow, with
 * dependencies injected lazily via Koin. Its companion holds typed action-parameter keys for
 * passing a workout id, a habit task id and a widget flag as strings.
 */
package app.widget

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.updateAll
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as AppRepository
import org.koin.java.KoinJavaComponent.inject

class TaskWidget : GlanceAppWidget() {

  private val widgetRepository: AppRepository by inject(AppRepository::class.java)

  private val workoutRepository: AnalyticsTracker by inject(AnalyticsTracker::class.java)

  override val sizeMode: SizeMode = SizeMode.Single

  companion object {
    /**
     * The keys match by name, so the side that sets a value and the side that reads it must use
     * these same objects or the same strings.
     */
    val workoutIdKey = ActionParameters.Key<String>("workout_id")
    val habitTaskIdKey = ActionParameters.Key<String>("habit_task_id")
    val isWidgetKey = ActionParameters.Key<String>("is_widget")

    /**
     * Re-renders every placed TaskWidget; the new instance is used only to reach them.
     */
    suspend fun update(context: Context) {
      TaskWidget().updateAll(context)
    }
  }

  override suspend fun provideGlance(context: Context, id: GlanceId) {
    provideContent {
      // Null until the first emission, after which each new value recomposes the content.
      val widgetData by widgetRepository.getWidgetData().collectAsState(initial = null)

      GlanceTheme {
        TaskWidgetContent(widgetData = widgetData, analyticsTracker = workoutRepository)
      }
    }
  }
}
