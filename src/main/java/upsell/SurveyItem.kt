/*
 * A ViewModelProvider.Factory that creates ChatUpsellViewModel with its repository and rejects
 * every other class.
 */
package upsell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Makes the chat upsell screen's view model from the repository.
 */
class SurveyItem(
    private val coPilotRepository: CoPilotRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; any
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChatUpsellViewModel::class.java)) {
            return ChatUpsellViewModel(coPilotRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
