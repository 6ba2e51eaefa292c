/*
 * Makes a fresh WorkoutsViewModel on every create call, whatever class is requested, over the
 * single repository it was given.
 */
package com.zalvoza.lorlera.ui.workouts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Builds the workout plan list's view model with the repository it loads through.
 */
class WorkoutsViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkoutsViewModel(repository) as T
}
