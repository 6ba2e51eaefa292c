/*
 * navigateNext delegates to getStepAction, so both return an argument-free direction for the same
 * action ID.
 */
package com.zalvoza.lorlera.ui.onboarding.steps

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class StepsNavigationActions {
    companion object {
        fun navigateNext(): NavDirections = getStepAction()
        fun getStepAction(): NavDirections = ActionOnlyNavDirections(2131361957)
    }
}
