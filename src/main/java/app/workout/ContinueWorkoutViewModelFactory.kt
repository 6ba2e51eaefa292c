/*
 * Returns a WorkoutViewModel built on the given repository, whatever class is requested, cast to
 * the caller's type.
 */
package app.workout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Supplies the repository to the workout view model of the continue-workout dialog.
 */
class ContinueWorkoutViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkoutViewModel(repository) as T
}
