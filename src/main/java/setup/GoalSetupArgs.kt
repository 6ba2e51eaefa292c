/*
 * Reads the goal screen's navigation argument from a Bundle; a missing key means no back arrow.
 */
package setup

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the goal selection screen: whether it keeps a back arrow.
 */
data class GoalSetupArgs(val showBackButton: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoalSetupArgs =
            GoalSetupArgs(bundle.getBoolean("showBackButton", false))
    }
}
