package formatting

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Numbers of the progress summaries as text.
 */
object ProgressFormatter {
    /** A whole number, grouped by the default locale: 1234 gives "1,234" in English. */
    fun formatNumber(value: Int): String = NumberFormat.getIntegerInstance().format(value)

    /** At most one decimal, without a trailing zero: 72.46 gives "72.5" and 3.0 gives "3". */
    fun formatDecimal(value: Float): String = DecimalFormat("#.#").format(value)
}
