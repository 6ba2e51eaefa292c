/*
 * Every create call returns a new GoalSetupViewModel on the same stored repository; modelClass is
 * never consulted, and the cast to T is unchecked.
 */
package app.goals.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Supplies the repository to [GoalSetupViewModel].
 */
class GoalSetupViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GoalSetupViewModel(repository) as T
}
