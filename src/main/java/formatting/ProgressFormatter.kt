/*
 * Both formats follow the default locale at each call, so the separators change with the device's
 * language.
 */
package formatting

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Formats the totals of the progress screens: whole counts with the locale's grouping, decimals
 * with at most one place and no trailing zero.
 */
object ProgressFormatter {

    /**
     * getIntegerInstance rounds half to even: 2.5 gives 2 and 3.5 gives 4.
     */
    fun formatNumber(value: Number): String = NumberFormat.getIntegerInstance().format(value)

    /**
     * 12.34 gives 12.3 and 5.0 gives 5.
     */
    fun formatDecimal(value: Number): String = DecimalFormat("#.#").format(value)
}

/** A total volume or count as a whole number with the locale's grouping (1234.6 gives 1,235). */
fun Number.formatNumber(): String = ProgressFormatter.formatNumber(this)
