/*
 * Callback for workout list entries; each method gets the tapped entry's position in the list.
 */
package app.workout.exercise

/**
 * Clicks on an exercise entry of the workout list: the entry itself, or its edit-set button. The
 * argument is the entry's position in the list.
 */
interface ExerciseStatus {
    fun onExerciseClicked(i: Int)

    fun onEditSetClicked(i: Int)
}
