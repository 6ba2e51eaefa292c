/*
 * Non-instantiable holder whose companion builds argument-free navigation actions: one to the
 * reminders setup, and one to the notifications step.
 */
package com.zalvoza.lorlera.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class NotificationsStepDirections private constructor() {
    companion object {
        fun actionNowToRemindersSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_to_reminders_setup)
        
        public fun getNotificationsStepAction(): NavDirections =
            ActionOnlyNavDirections(com.zalvoza.lorlera.R.id.action_notifications_step)
    }
}
