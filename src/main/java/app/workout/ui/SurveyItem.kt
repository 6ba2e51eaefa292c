/*
 * Callback for a section's feedback rows; the edit callback gets the row index together with the
 * entry and its delta set.
 */
package app.workout.ui

import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry

/**
 * Receives the taps on the rows of a section's feedback list: a row itself, and its edit button.
 */
interface SurveyItem {
    fun onItemClick(index: Int)

    fun onDeltaSetEdit(index: Int, exerciseEntry: ExerciseEntry, deltaSet: DeltaSet)
}
