/*
 * Builds a ReplaceExerciseViewModel from the repository, the analytics tracker and the orientation
 * string, whatever class is requested; content ends up in the orientation field of the swap
 * events.
 */
package app.workout.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository

/**
 * Builds the replace-exercise view model for one screen orientation (content).
 */
class ReplaceExerciseViewModelFactory(
    private val dataSource: CoPilotRepository,
    private val analytics: AnalyticsTracker,
    private val content: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReplaceExerciseViewModel(dataSource, analytics, content) as T
}
