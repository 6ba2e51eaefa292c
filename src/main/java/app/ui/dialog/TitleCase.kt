/*
 * Turns an underscore-separated string into space-separated words with each word's first letter
 * title-cased, so "habit_type" becomes "Habit Type".
 */
package app.ui.dialog

import java.util.Locale

// The Kotlin source of TitleCaseKt.java (a decompiled copy that Kotlin callers cannot call as an
// extension); behaviour and comments follow that file.

// Splits only on "_", so empty segments are kept: "a__b" gives "A  b" with two spaces.
fun String.toTitleCase(): String = split("_").joinToString(" ") {
    /*
     * Only the first character changes. The rest stays as is, so "hELLO" becomes "HELLO" and "ABC"
     * stays "ABC".
     */
    // Empty segments from leading, trailing or repeated underscores pass through unchanged.
    if (it.isEmpty()) {
        it
    } else {
        // titlecase returns a String and can yield more than one character, for example "ß"
        // becomes "Ss", so the result can be longer than the input.
        val first = it[0]
        // Uses the device's default locale, so the result can differ by locale.
        (if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()) + it.substring(1)
    }
}
