/*
 * Exposes two argument-free navigation actions for the steps flow. Each one has a descriptive
 * alias and a step-numbered getter, and both return directions for the same action ID.
 */
package com.zalvoza.lorlera.ui.onboarding.steps

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class StepsDestinationActions {
    companion object {
        fun toEnableTracking(): NavDirections = getFirstStepAction()
        fun toNext(): NavDirections = getSecondStepAction()
        fun getFirstStepAction(): NavDirections = ActionOnlyNavDirections(2131362016)
        fun getSecondStepAction(): NavDirections = ActionOnlyNavDirections(2131362017)
    }
}
