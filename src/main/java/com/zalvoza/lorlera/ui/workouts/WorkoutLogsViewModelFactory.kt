/*
 * Returns a new WorkoutLogsViewModel whatever class is requested, and every model it creates
 * shares the one repository.
 */
package com.zalvoza.lorlera.ui.workouts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Builds the workout history's view model with the repository it pages the logs through.
 */
class WorkoutLogsViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkoutLogsViewModel(repository) as T
}
