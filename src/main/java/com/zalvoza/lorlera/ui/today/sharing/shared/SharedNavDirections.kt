/*
 * Provides argument-free requests for the shared workouts and shared workout completion actions;
 * actionToShared and createAction both return a new request for action_to_shared_workouts.
 */
package com.zalvoza.lorlera.ui.today.sharing.shared

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class SharedNavDirections private constructor() {
  companion object {
    fun actionToShared(): NavDirections = createAction()
    fun actionToSharedWorkoutCompletion(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_shared_workout_completion)
    
    fun createAction(): NavDirections =
      ActionOnlyNavDirections(R.id.action_to_shared_workouts)
  }
}
