/*
 * Reads the watch onboarding's single navigation argument from a Bundle, under a key whose name
 * differs from the property.
 */
package watchonboarding

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the watch onboarding: showContinue is what the graph's action passes as
 * "firstSetUp" (GlobalActions.toWatchOnboarding); a bundle without it reads as false.
 */
data class OnboardingFragmentArgs(
    val showContinue: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingFragmentArgs {
            // Set before the read so bundle values unparcel with the app's class loader.
            bundle.setClassLoader(OnboardingFragmentArgs::class.java.classLoader)
            return OnboardingFragmentArgs(showContinue = bundle.getBoolean("firstSetUp", false))
        }
    }
}
