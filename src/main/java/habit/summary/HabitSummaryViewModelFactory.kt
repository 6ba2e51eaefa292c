/*
 * Builds the view model over the repository it was given, whatever class it is asked for.
 */
package habit.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Supplies the repository to the habit summary view model.
 */
class HabitSummaryViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked, so ask this factory only for HabitSummaryViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HabitSummaryViewModel(repository) as T
}
