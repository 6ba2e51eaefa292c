package com.zalvoza.lorlera.ui.account

import com.zalvoza.lorlera.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The settings screen's actions: to the daily steps setup and to the progress screen.
 */
abstract class ToolbarStyles {
    companion object {
        val instance get() = this

        fun stepsDestination(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_steps)
        fun progressDestination(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_progress)
    }
}
