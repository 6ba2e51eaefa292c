/*
 * Converts weights in both directions between stored pounds and the user's system. Display values
 * come from WeightConverter; storage values are computed here.
 */
package units

import com.zalvoza.shared.data.workout.WeightSystem
import conversion.WeightConverter

/**
 * Weights are stored in pounds and shown through WeightConverter's rule: as stored to the imperial
 * system, in kilograms to the metric one.
 */
object WeightConversions {
    private const val KILOGRAMS_PER_POUND = 0.45359237f

    @JvmStatic
    fun toDisplayWeight(weight: Float, weightSystem: WeightSystem): Float = WeightConverter.convert(weight, weightSystem)

    @JvmStatic
    fun toStorageWeight(weight: Float, weightSystem: WeightSystem): Float = when (weightSystem) {
        WeightSystem.IMPERIAL -> weight
        // Converts kilograms back to pounds: 100 kg / 0.45359237 ≈ 220.46 lb.
        WeightSystem.METRIC -> weight / KILOGRAMS_PER_POUND
    }
}
