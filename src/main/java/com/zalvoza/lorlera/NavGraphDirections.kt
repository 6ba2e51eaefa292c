/*
 * Builds navigation actions that carry no arguments. Each function wraps one action id of the
 * graph in ActionOnlyNavDirections, ready for NavController.navigate.
 */
package com.zalvoza.lorlera

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Global actions of the main navigation graph that the workout screens call.
 */
abstract class NavGraphDirections private constructor() {
    companion object {
        /**
         * Carries an empty Bundle, so the destination gets only its default arguments.
         */
        fun actionGlobalWatchOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.toWatchOnboarding)
        fun actionToChat(): NavDirections = ActionOnlyNavDirections(R.id.toChatMessageFragment)
        fun actionToChatOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.action_to_chat_onboarding)
        fun actionToWorkoutSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_workout_settings)
    }
}
