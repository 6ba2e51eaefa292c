/*
 * A factory that holds the health sync manager and the repository and passes both, in that order,
 * to DailyStepsGoalViewModel.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository
import app.healthsync.HealthSyncManager
import com.zalvoza.lorlera.ui.onboarding.steps.DailyStepsGoalViewModel

/**
 * Makes the daily steps goal flow's shared view model from Health Connect and the repository.
 */
class DailyStepsGoalViewModelFactory(
    private val healthSyncManager: HealthSyncManager,
    private val analyticsRepository: CoPilotRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts DailyStepsGoalViewModel or any supertype of it. Any other class throws
        // IllegalArgumentException naming that class, so a wrong factory wiring fails at once.
        if (modelClass.isAssignableFrom(DailyStepsGoalViewModel::class.java)) {
            return DailyStepsGoalViewModel(healthSyncManager, analyticsRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
