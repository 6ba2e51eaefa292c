/*
 * Non-instantiable holder whose companion builds argument-free navigation actions: one to the
 * Health Connect setup, and one to the photo step.
 */
package com.zalvoza.lorlera.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class PhotoStepDirections private constructor() {
    companion object {
        fun actionNowToHealthConnectSetup(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_health_connect_setup)
        
        public fun getPhotoStepAction(): NavDirections = ActionOnlyNavDirections(com.zalvoza.lorlera.R.id.action_photo_step)
    }
}
