/*
 * A fun interface, so a lambda taking the log id can stand for it.
 */
package adapter

/**
 * Called with the log id when a row of the workout history is tapped.
 */
fun interface WorkoutLogClickListener {
    fun onWorkoutLogClicked(logId: String)
}
