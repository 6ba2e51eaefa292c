/*
 * The callback interface for taps on workout log rows; it passes only the log's id.
 */
package ui.progress.exercise

/**
 * Told the id of the workout log behind a tapped row.
 */
interface LogClickListener {
    fun onLogClick(logId: String)
}
