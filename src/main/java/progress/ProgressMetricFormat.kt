package progress

import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.shared.data.workout.WeightSystem
import java.text.DecimalFormat

/**
 * A measurement, stored in imperial units, as shown in [weightSystem]: metric values are
 * multiplied by the metric's ratio (1 when absent), with at most one decimal, as
 * ProgressMetric.asString shows them.
 */
fun Float.formatWeight(ratioMetric: Float?, weightSystem: WeightSystem?): String {
    val value = if (weightSystem == WeightSystem.METRIC) this * (ratioMetric ?: 1f) else this
    return DecimalFormat("#.#").format(value)
}

/** The unit this metric is shown in for [weightSystem]. */
fun ProgressMetric.unitFor(weightSystem: WeightSystem?): String? =
    if (weightSystem == WeightSystem.METRIC) unitMetric else unitImperial
