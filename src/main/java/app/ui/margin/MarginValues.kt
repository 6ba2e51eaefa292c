/*
 * Holds four integer margins, start, top, end and bottom, each defaulting to zero.
 */
package app.ui.margin

data class MarginValues(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)
