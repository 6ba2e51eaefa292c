/*
 * As a fun interface it can be passed as a lambda over the clicked entry.
 */
package lorlera.ui.workout

import com.zalvoza.core.data.model.workout.ui.ExerciseEntry

/**
 * A click on an exercise entry of a workout list.
 */
fun interface ExerciseClickListener {
    fun onExerciseClick(item: ExerciseEntry)
}
