/*
 * Supplies the argument-free navigation action the steps-goal screen follows once its view model
 * signals the next step.
 */
package com.zalvoza.lorlera.ui.onboarding.steps

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class FinishStepsActions {
    companion object {
        fun getFinishAction(): NavDirections = ActionOnlyNavDirections(2131362013)
    }
}
