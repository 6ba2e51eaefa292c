/*
 * Non-instantiable holder whose companion builds the two argument-free exits from the
 * profile-photo step: primary and secondary.
 */
package com.zalvoza.lorlera.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class ProfileStepDirections private constructor() {
    companion object {
        public fun getActionPrimary(): NavDirections =
            ActionOnlyNavDirections(com.zalvoza.lorlera.R.id.action_primary)

        public fun getActionSecondary(): NavDirections =
            ActionOnlyNavDirections(com.zalvoza.lorlera.R.id.action_secondary)
    }
}
