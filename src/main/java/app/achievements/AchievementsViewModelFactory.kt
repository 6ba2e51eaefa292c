/*
 * Factory that hands the shared repository to each AchievementsViewModel it makes.
 */
package app.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Makes the points screen's view model from the repository.
 */
class AchievementsViewModelFactory(
    private val repository: CoPilotRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of AchievementsViewModel, such
        // as ViewModel itself.
        if (modelClass.isAssignableFrom(AchievementsViewModel::class.java)) {
            return AchievementsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
