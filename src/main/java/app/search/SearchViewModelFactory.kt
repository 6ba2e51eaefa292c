/*
 * Creates a SearchViewModel from the user ID and the repository for whatever class is asked.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Builds the SearchViewModel that searches this user's chat through the repository.
 */
class SearchViewModelFactory(
    private val userId: String,
    private val logger: CoPilotRepository,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so this factory serves only requests for SearchViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SearchViewModel(userId, logger) as T
}
