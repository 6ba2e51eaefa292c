package app.workout.state

/**
 * UiState for the Workout Screen's exercise details display.
 *
 * @property reps Number of repetitions for the exercise.
 * @property weight The weight for the exercise set.
 * @property totalTimeSec The total time for the exercise set.
 * @property isRepsPerSide Indicates if reps are per side.
 * @property isWeightPerSide Indicates if weight is mesured per side.
 */
data class ExerciseDetailsUiState(
    val reps: Int? = null,
    val weight: Float? = null,
    val totalTimeSec: Int? = null,
    val isRepsPerSide: Boolean = false,
    val isWeightPerSide: Boolean = false,
)
