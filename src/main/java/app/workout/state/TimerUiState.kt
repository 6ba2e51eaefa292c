package app.workout.state

/**
 * UiState for the Workout Screen's timer display.
 *
 * @property timeElapsedSec The time elapsed since the timer started, in seconds.
 * @property totalTimeSec The total time allotted for the current set/timer, in seconds.
 */
data class TimerUiState(
    val timeElapsedSec: Long = 0L,
    val totalTimeSec: Long = 0L,
)
