/*
 * Returns a WorkoutSummaryViewModel built from the held repository for any requested class,
 * relying on an unchecked cast.
 */
package app.workout4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Builds the workout summary's view model with the repository it loads the log through.
 */
class WorkoutSummaryViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkoutSummaryViewModel(repository) as T
}
