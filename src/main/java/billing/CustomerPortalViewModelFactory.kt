/*
 * Builds a CustomerPortalViewModel from the held repository when the requested class is that class
 * or one of its supertypes, as isAssignableFrom checks. Any other request throws
 * IllegalArgumentException naming the class.
 */
package billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository
import app.billing.CustomerPortalViewModel

/**
 * Makes the CustomerPortalViewModel with the repository it loads its link from.
 */
class CustomerPortalViewModelFactory(private val coPilotRepository: CoPilotRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CustomerPortalViewModel::class.java)) {
            return CustomerPortalViewModel(coPilotRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
