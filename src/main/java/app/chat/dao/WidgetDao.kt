/*
 * Observes the widget data row as a Flow, and inserts a widget data entity, returning a Long.
 */
package app.chat.dao

import com.zalvoza.core.database.model.widget.WidgetDataEntity
import kotlinx.coroutines.flow.Flow

interface WidgetDao {
    /**
     * Emits the row with id 1, or null when that row is absent, and emits again whenever the
     * WidgetData table changes.
     */
    fun observeWidget(): Flow<WidgetDataEntity?>
    suspend fun insert(widgetDataEntity: WidgetDataEntity): Long
}
