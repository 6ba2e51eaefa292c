/*
 * Builds a SchedulingLinkViewModel from the held repository when the requested class is that class
 * or one of its supertypes, as isAssignableFrom checks. Any other request throws
 * IllegalArgumentException naming the class.
 */
package billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository
import app.billing.SchedulingLinkViewModel

/**
 * Makes the SchedulingLinkViewModel with the repository it loads its link from.
 */
class SchedulingLinkViewModelFactory(private val coPilotRepository: CoPilotRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SchedulingLinkViewModel::class.java)) {
            return SchedulingLinkViewModel(coPilotRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
