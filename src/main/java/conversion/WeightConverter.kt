/*
 * Converts pound weights for display: the metric system multiplies by the exact pound-to-kilogram
 * factor, so 100 lb gives 45.359237 kg, and other systems pass through unchanged.
 */
package conversion

import com.zalvoza.shared.data.workout.WeightSystem

/**
 * Weights travel in pounds; the metric system shows them in kilograms.
 */
object WeightConverter {
    private const val KILOGRAMS_PER_POUND = 0.45359237f

    /** A weight in pounds, in the units of [weightSystem]. */
    @JvmStatic
    fun convert(weight: Float, weightSystem: WeightSystem): Float =
        if (weightSystem == WeightSystem.METRIC) weight * KILOGRAMS_PER_POUND else weight
}
