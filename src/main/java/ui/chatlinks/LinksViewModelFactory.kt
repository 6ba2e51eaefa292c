/*
 * Builds the links view model from the user id and repository captured at construction.
 */
package ui.chatlinks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Builds the ChatLinksViewModel for the user whose shared links the screen lists.
 */
class LinksViewModelFactory(
    private val userId: String,
    private val coPilotRepository: CoPilotRepository,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so every request returns a ChatLinksViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChatLinksViewModel(userId, coPilotRepository) as T
}
