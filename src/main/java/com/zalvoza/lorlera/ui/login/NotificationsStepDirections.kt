package com.zalvoza.lorlera.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Static factory for the notifications step action; never instantiated, as the constructor is
 * private.
 */
abstract class NotificationsStepDirections private constructor() {
    companion object {
        public fun getNotificationsStepAction(): NavDirections =
            ActionOnlyNavDirections(com.zalvoza.lorlera.R.id.action_notifications_step)
    }
}
