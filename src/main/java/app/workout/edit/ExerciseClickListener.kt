/*
 * Callback for the replacement list rows: onExerciseClick gets the whole list item, while
 * onInfoClick gets only its ExerciseEntry.
 */
package app.workout.edit

import app.exercise.WorkoutListItem.ExerciseEntryItem
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry

/**
 * Taps on the rows of the replacement list: the row selects the exercise, its info button opens
 * the exercise's details.
 */
interface ExerciseClickListener {
    fun onExerciseClick(exercise: ExerciseEntryItem)

    fun onInfoClick(exerciseEntry: ExerciseEntry)
}
