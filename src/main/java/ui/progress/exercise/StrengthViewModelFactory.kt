/*
 * Creates ExerciseDetailsViewModel with the repository captured at construction, whatever class is
 * requested.
 */
package ui.progress.exercise

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository
import com.zalvoza.lorlera.ui.progress.exercise.details.ExerciseDetailsViewModel

/**
 * Supplies the repository to the exercise details view model that the strength screens share.
 */
class StrengthViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    /**
     * Because modelClass is not checked, a request for another type still gets this view model and
     * fails only where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ExerciseDetailsViewModel(repository) as T
}
