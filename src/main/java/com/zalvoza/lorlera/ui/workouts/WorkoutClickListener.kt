/*
 * Callback contract that the workout plan list calls into, passing the ids a start needs.
 */
package com.zalvoza.lorlera.ui.workouts

import items.DataItem

/**
 * Taps on the workout plan list: a row is selected, or its start button starts the workout.
 */
interface WorkoutClickListener {
    fun onDataItemSelected(dataItem: DataItem.WorkoutItem)

    fun onStartWorkout(workoutId: String, habitTaskId: String)
}
