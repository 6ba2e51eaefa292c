/*
 * Creates InviteFriendsViewModel from the repository captured at construction.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Makes the invite friends screen's view model from the repository.
 */
class InviteFriendsViewModelFactory(
    private val repository: CoPilotRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts InviteFriendsViewModel or any supertype of it; every other class throws
        // IllegalArgumentException naming that class.
        if (modelClass.isAssignableFrom(InviteFriendsViewModel::class.java)) {
            return InviteFriendsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
