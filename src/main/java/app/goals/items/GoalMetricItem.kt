/*
 * Supplies the row types for a goal's metric list; a metric row's key is the metric's own id,
 * while a header row's key is whatever id it is given.
 */
package app.goals.items

import com.zalvoza.core.data.model.goals.ProgressMetric

/**
 * A row of a goal's metric list: a section header or one progress metric. The id keys the row
 * for list diffing.
 */
sealed class GoalMetricItem {
    abstract val id: String

    data class HeaderItem(override val id: String, val title: String) : GoalMetricItem()

    data class MetricItem(val metric: ProgressMetric) : GoalMetricItem() {
        override val id: String = metric.id
    }
}
