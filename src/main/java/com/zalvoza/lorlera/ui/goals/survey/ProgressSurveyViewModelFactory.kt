/*
 * Builds the progress survey view model whatever class is asked for, handing each one the same
 * repository and tracker and a habit task id read from the creating screen's arguments.
 */
package com.zalvoza.lorlera.ui.goals.survey

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository

/**
 * Supplies the repository and the analytics tracker to the progress survey view model, and the
 * habit task that the survey's screen was opened for (its habitTaskId argument), if any.
 */
class ProgressSurveyViewModelFactory(
    private val repository: CoPilotRepository,
    private val analytics: AnalyticsTracker,
) : ViewModelProvider.Factory {
    /**
     * A missing arguments bundle and a missing habitTaskId key both give null, so the survey then
     * has no habit task.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        ProgressSurveyViewModel(repository, analytics, extras[DEFAULT_ARGS_KEY]?.getString("habitTaskId")) as T
}
