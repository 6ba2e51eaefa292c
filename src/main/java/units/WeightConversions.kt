package units

import com.zalvoza.shared.data.workout.WeightSystem

/**
 * Weights are stored in kilograms; the imperial system shows them in pounds.
 */
object WeightConversions {
    private const val POUNDS_PER_KILOGRAM = 2.20462f

    @JvmStatic
    fun toDisplayWeight(weight: Float, weightSystem: WeightSystem): Float = when (weightSystem) {
        WeightSystem.IMPERIAL -> weight * POUNDS_PER_KILOGRAM
        WeightSystem.METRIC -> weight
    }

    @JvmStatic
    fun toStorageWeight(weight: Float, weightSystem: WeightSystem): Float = when (weightSystem) {
        WeightSystem.IMPERIAL -> weight / POUNDS_PER_KILOGRAM
        WeightSystem.METRIC -> weight
    }
}
