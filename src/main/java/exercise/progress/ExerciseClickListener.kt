/*
 * Callbacks that the exercise progress list makes on its host; a row click carries only the
 * ExerciseProgressDataItem case of ProgressDataItem.
 */
package exercise.progress

import app.exerciseprogress.ProgressDataItem
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem

/**
 * Clicks on the exercise progress list: an exercise's details, or a progress row to show its sets.
 */
interface ExerciseClickListener {
    fun onExerciseClicked(exerciseInfo: ExerciseInfo, weightSystem: WeightSystem)

    fun onProgressItemClicked(dataItem: ProgressDataItem.ExerciseProgressDataItem)
}
