/*
 * Builds a fresh HomeViewModel on each create call, over the one repository the factory was given.
 */
package listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository
import com.zalvoza.lorlera.ui.home.HomeViewModel

/**
 * Makes the home list's view model with the repository it loads the workout plan and the portal
 * link from.
 */
class HomeListAdapterFactory(private val coPilotRepository: CoPilotRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is HomeViewModel or one of its supertypes, such as
        // ViewModel; anything else throws.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(coPilotRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
