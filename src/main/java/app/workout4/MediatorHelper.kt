/*
 * Hands the view model system one WorkoutViewModel built from the two held dependencies, whatever
 * class is asked for. The unchecked cast assumes the caller asked for that class.
 */
package app.workout4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository
import app.healthsync.HealthSyncManager

/**
 * Builds the post-workout WorkoutViewModel with the repository it submits through and the Health
 * Connect manager it writes the workout to.
 */
class MediatorHelper(
    private val repository: CoPilotRepository,
    private val settings: HealthSyncManager,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        WorkoutViewModel(repository, settings) as T
}
