/*
 * Hands the tapped ExerciseInfo back to whoever shows the list.
 */
package app.exerciselist

import com.zalvoza.core.data.model.workout.ui.ExerciseInfo

/**
 * A tap on an exercise of the list to pick from.
 */
interface ExerciseClickListener {
    fun onExerciseClick(exercise: ExerciseInfo)
}
