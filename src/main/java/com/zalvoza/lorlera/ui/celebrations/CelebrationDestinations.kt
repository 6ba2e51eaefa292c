/*
 * Builds the directions for the global action that opens the celebration fragment, with no
 * arguments.
 */
package com.zalvoza.lorlera.ui.celebrations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

object CelebrationDestinations {
    fun celebrationAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.actionGlobalToCelebrationFragment)
    }
}
