/*
 * A Glance home-screen widget that draws BasicWidgetContent from the repository's widget-data flow
 * and passes the analytics tracker along. Both dependencies are resolved lazily through Koin the
 * first time they are used.
 */
package app.widget

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.updateAll
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as AppRepository
import org.koin.java.KoinJavaComponent.inject

class BasicWidget : GlanceAppWidget() {

  private val widgetRepository: AppRepository by inject(AppRepository::class.java)

  private val workoutRepository: AnalyticsTracker by inject(AnalyticsTracker::class.java)

  /**
   * Single mode makes Glance compose one layout for the widget.
   */
  override val sizeMode: SizeMode = SizeMode.Single

  override suspend fun provideGlance(context: Context, id: GlanceId) {
    provideContent {
      // Holds null until the flow first emits, so the content must handle a missing value. Each
      // later emission recomposes the widget.
      val widgetData by widgetRepository.getWidgetData().collectAsState(initial = null)

      GlanceTheme {
        BasicWidgetContent(widgetData = widgetData, analyticsTracker = workoutRepository)
      }
    }
  }

  companion object {
    /**
     * The new instance only serves as a handle to refresh every placed instance of this widget.
     */
    suspend fun update(context: Context) {
      BasicWidget().updateAll(context)
    }
  }
}
