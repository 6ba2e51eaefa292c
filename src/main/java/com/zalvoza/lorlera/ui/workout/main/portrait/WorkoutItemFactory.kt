/*
 * Builds the navigation direction to the exercise progress screen from an exercise's info and
 * weight system, through a companion method that needs no instance.
 */
package com.zalvoza.lorlera.ui.workout.main.portrait

import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem
import adapters.WorkoutToExerciseProgressDirections

abstract class WorkoutItemFactory {
    companion object {
        fun createItem(
            exerciseInfo: ExerciseInfo,
            weightSystem: WeightSystem
        ) = WorkoutToExerciseProgressDirections.actionToExerciseProgress(
            exerciseInfo,
            weightSystem
        )
    }
}
