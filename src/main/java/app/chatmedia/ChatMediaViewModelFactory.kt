/*
 * Passes the chat id and repository into a new ChatMediaViewModel. The requested modelClass is
 * ignored, so every request gets that view model, cast unchecked to T.
 */
package app.chatmedia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Builds the ChatMediaViewModel of one chat, for the user whose media the screen lists.
 */
class ChatMediaViewModelFactory(
    private val coPilotId: String,
    private val coPilotRepository: CoPilotRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChatMediaViewModel(coPilotId, coPilotRepository) as T
}
