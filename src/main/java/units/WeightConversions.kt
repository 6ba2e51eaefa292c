package units

import com.zalvoza.shared.data.workout.WeightSystem

/**
 * Weights are stored in pounds, as conversion.WeightConverter reads them; the metric system shows
 * them in kilograms.
 */
object WeightConversions {
    private const val KILOGRAMS_PER_POUND = 0.45359237f

    @JvmStatic
    fun toDisplayWeight(weight: Float, weightSystem: WeightSystem): Float = when (weightSystem) {
        WeightSystem.IMPERIAL -> weight
        WeightSystem.METRIC -> weight * KILOGRAMS_PER_POUND
    }

    @JvmStatic
    fun toStorageWeight(weight: Float, weightSystem: WeightSystem): Float = when (weightSystem) {
        WeightSystem.IMPERIAL -> weight
        WeightSystem.METRIC -> weight / KILOGRAMS_PER_POUND
    }
}
