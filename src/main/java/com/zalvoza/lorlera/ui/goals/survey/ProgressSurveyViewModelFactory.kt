package com.zalvoza.lorlera.ui.goals.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository

/**
 * Supplies the repository and the analytics tracker to the progress survey view model.
 */
class ProgressSurveyViewModelFactory(
    private val repository: CoPilotRepository,
    private val analytics: AnalyticsTracker,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ProgressSurveyViewModel(repository, analytics) as T
}
