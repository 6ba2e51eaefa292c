/*
 * Holds the navigation action that moves the login flow to the activity-recognition step, with no
 * arguments.
 */
package com.zalvoza.lorlera.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class ActivityRecognitionStepDirections private constructor() {
    companion object {
        public fun getActivityStepAction(): NavDirections =
            ActionOnlyNavDirections(com.zalvoza.lorlera.R.id.action_activity_step)
    }
}
