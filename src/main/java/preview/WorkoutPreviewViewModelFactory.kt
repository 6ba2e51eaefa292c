/*
 * Always builds a WorkoutViewModel, whatever class it is asked for.
 */
package preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository
import lorlera.ui.workout.WorkoutViewModel

/**
 * Builds the workout preview's view model with the repository it loads through.
 */
class WorkoutPreviewViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; ask this factory only for WorkoutViewModel or a supertype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkoutViewModel(repository) as T
}
