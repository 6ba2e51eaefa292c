/*
 * Creates an ExerciseProgressViewModel around the given repository for any requested class.
 * Because of the unchecked cast, a request for another view model type fails only where the caller
 * uses the result.
 */
package app.exerciseprogress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Supplies the repository to the exercise progress view model that the progress list and the
 * add-exercise screen share.
 */
class AddExerciseViewModelFactory(private val summaryRepository: CoPilotRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ExerciseProgressViewModel(summaryRepository) as T
}
