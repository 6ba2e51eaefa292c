/*
 * One callback carrying both ids of a tapped workout card.
 */
package adapter

/**
 * A tap on a workout card: the workout and the habit task it belongs to ("" for none).
 */
interface WorkoutClickListener {
    fun onWorkoutClick(workoutId: String, habitTaskId: String)
}
