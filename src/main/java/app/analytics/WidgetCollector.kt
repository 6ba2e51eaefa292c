/*
 * Accepts WidgetDataEntity values and forwards each one to the wrapped WidgetData collector. Each
 * value is mapped through the toWidgetData extension property, and null is forwarded as null.
 */
package app.analytics

import com.zalvoza.core.database.model.widget.WidgetDataEntity.Companion.toWidgetData
import com.zalvoza.core.data.model.widget.WidgetData
import com.zalvoza.core.database.model.widget.WidgetDataEntity
import kotlinx.coroutines.flow.FlowCollector

internal class WidgetCollector(
    private val collector: FlowCollector<WidgetData?>
) : FlowCollector<WidgetDataEntity?> {
    override suspend fun emit(value: WidgetDataEntity?) {
        collector.emit(value?.toWidgetData)
    }
}
