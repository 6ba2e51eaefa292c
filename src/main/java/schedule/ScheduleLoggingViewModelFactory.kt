/*
 * Creates the logging schedule screen's view model with the repository passed in at construction.
 */
package schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Supplies the repository to the logging schedule view model.
 */
class ScheduleLoggingViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every request yields a ScheduleLoggingViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ScheduleLoggingViewModel(repository) as T
}
