package app.weight

import com.zalvoza.shared.data.workout.WeightSystem

/**
 * Weights are kept in pounds, as the backend sends them; the metric system shows them in
 * kilograms.
 */
object WeightConverter {
    private const val KILOGRAMS_PER_POUND = 0.45359237f

    @JvmStatic
    fun convert(weight: Float, weightSystem: WeightSystem): Float =
        if (weightSystem == WeightSystem.METRIC) weight * KILOGRAMS_PER_POUND else weight
}
