/*
 * Models the rows of a progress list as a closed set of variants, each exposing a string id and an
 * optional log to display. Metric-level rows (emoji, photo list, numeric list) take their id from
 * the metric and show no single log. Per-log rows (photo, numeric) take their id from the log and
 * expose that log as displayMetricLog. Graph points and rows without logs derive their ids
 * differently. Every variant exposes its metric as displayMetric.
 */
package app.progress

import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressMetricLog
import com.zalvoza.shared.data.workout.WeightSystem
import java.time.Instant
import java.util.UUID

sealed class ProgressDataItem {
  /**
   * This is the row's identity, and its source differs per variant. It is not always unique:
   * metric-level rows built from the same metric share an id.
   */
  abstract val id: String
  abstract val displayMetricLog: ProgressMetricLog?

  data class EmojiItem(
    val metric: ProgressMetric,
    val logList: List<ProgressMetricLog>,
  ) : ProgressDataItem() {
    override val id: String = metric.id
    // This is null for every metric-level row; only PhotoItem and NumericItem set a log here.
    override val displayMetricLog: ProgressMetricLog? = null
    val displayMetric: ProgressMetric = metric
  }

  data class PhotoListItem(
    val metric: ProgressMetric,
    val logList: List<ProgressMetricLog>,
  ) : ProgressDataItem() {
    override val id: String = metric.id
    override val displayMetricLog: ProgressMetricLog? = null
    val displayMetric: ProgressMetric = metric
  }

  data class PhotoItem(
    val metric: ProgressMetric,
    val metricLog: ProgressMetricLog,
  ) : ProgressDataItem() {
    override val id: String = metricLog.id
    val displayMetric: ProgressMetric = metric
    override val displayMetricLog: ProgressMetricLog? = metricLog
  }

  data class NumericListItem(
    val metric: ProgressMetric,
    val logList: List<ProgressMetricLog>,
    val weightSystem: WeightSystem,
  ) : ProgressDataItem() {
    override val id: String = metric.id
    override val displayMetricLog: ProgressMetricLog? = null
    val displayMetric: ProgressMetric = metric

    // Compares the displayed metric and id instead of the constructor metric
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The check requires the exact NumericListItem class and then compares field by field.
      // Because displayMetric is metric and id is metric.id, the result matches a comparison on
      // metric, logList and weightSystem. Those are also the fields the generated hashCode uses.
      if (NumericListItem::class.java != other?.javaClass) return false

      other as NumericListItem

      if (displayMetric != other.displayMetric) return false
      if (logList != other.logList) return false
      if (weightSystem != other.weightSystem) return false
      if (id != other.id) return false

      return true
    }
  }

  data class NumericItem(
    val metric: ProgressMetric,
    val metricLog: ProgressMetricLog,
    val weightSystem: WeightSystem,
  ) : ProgressDataItem() {
    override val id: String = metricLog.id
    val displayMetric: ProgressMetric = metric
    override val displayMetricLog: ProgressMetricLog? = metricLog

    // Compares the displayed metric, log and id instead of the constructor values
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // This follows the same scheme as NumericListItem, but the log itself is compared through
      // displayMetricLog.
      if (NumericItem::class.java != other?.javaClass) return false

      other as NumericItem

      if (displayMetric != other.displayMetric) return false
      if (displayMetricLog != other.displayMetricLog) return false
      if (weightSystem != other.weightSystem) return false
      if (id != other.id) return false

      return true
    }
  }

  data class GraphItem(
    val metric: ProgressMetric,
    val average: Float,
    val date: Instant,
    val label: String?,
    val weightSystem: WeightSystem,
  ) : ProgressDataItem() {
    override val displayMetricLog: ProgressMetricLog? = null
    /**
     * The id is declared in the body, so it is outside the data-class equals, hashCode and copy.
     * Each instance, including each copy, gets a new random id even when all fields are equal.
     */
    override val id: String = UUID.randomUUID().toString()
    val displayMetric: ProgressMetric = metric
  }

  data class NoLogItem(
    val metric: ProgressMetric,
    val name: String,
    val progressMetricId: String,
  ) : ProgressDataItem() {
    /**
     * The name becomes the id, so two NoLogItems with the same name share an id. progressMetricId
     * plays no part in it.
     */
    override val id: String = name
    override val displayMetricLog: ProgressMetricLog? = null
    val displayMetric: ProgressMetric = metric
  }
}
