/*
 * Supplies the navigation action from exercise details to search as argument-free NavDirections,
 * through a companion function that needs no instance.
 */
package com.zalvoza.lorlera.ui.progress.exercise.details

import com.zalvoza.lorlera.R
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import androidx.navigation.NavDirections as Directions

abstract class ToolbarConfigProvider {
    companion object {
        fun thirdCardAction(): Directions {
            return ActionDirections(R.id.action_exercise_details_to_search)
        }
    }
}
