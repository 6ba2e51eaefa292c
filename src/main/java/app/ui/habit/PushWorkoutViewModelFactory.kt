/*
 * Hands its one repository to a BumpWorkoutViewModel on every create call.
 */
package app.ui.habit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Supplies the repository to the view model that pushes a habit task's workout.
 */
class PushWorkoutViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, and modelClass is never consulted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BumpWorkoutViewModel(repository) as T
}
