/*
 * Creates the shared workouts view model with the repository passed in at construction.
 */
package sharing.workouts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Supplies the repository to the shared workouts view model.
 */
class SharedWorkoutsViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every request yields a SharedWorkoutsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SharedWorkoutsViewModel(repository) as T
}
