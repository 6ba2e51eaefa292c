/*
 * Formats a stored weight for display: it converts the weight, rounds it to one decimal and drops
 * a trailing .0.
 */
package weightformat

import com.zalvoza.shared.data.workout.WeightSystem
import java.util.Locale
import units.WeightConversions

/**
 * A stored weight as the user's system shows it: at most one decimal, none when it is whole
 * (for example "135" or "62.5").
 */
object WeightFormatter {
    fun format(weight: Float, weightSystem: WeightSystem): String {
        // Rounds to the nearest tenth: 62.46 becomes Math.round(624.6) = 625, and 625 / 10 gives
        // 62.5.
        val display = Math.round(WeightConversions.toDisplayWeight(weight, weightSystem) * 10) / 10f
        // Locale.US keeps a decimal point whatever the device locale is.
        return if (display % 1f == 0f) display.toInt().toString() else String.format(Locale.US, "%.1f", display)
    }
}
