/*
 * Gives every requested class a new ConfirmViewModel built on the one repository passed in.
 */
package confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository

/**
 * Supplies the repository to the steps confirmation view model.
 */
class ConfirmViewModelFactory(private val repository: CoPilotRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ConfirmViewModel(repository) as T
}
