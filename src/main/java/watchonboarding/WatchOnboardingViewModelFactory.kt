/*
 * Returns a new WatchOnboardingViewModel with no arguments for any requested class.
 */
package watchonboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the watch onboarding view model, which needs nothing injected.
 */
class WatchOnboardingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WatchOnboardingViewModel() as T
}
