/*
 * Supplies navigation actions from the post-workout summary screen that carry no arguments; each
 * factory wraps a fixed action id in ActionOnlyNavDirections, so its arguments bundle is empty.
 */
package com.zalvoza.lorlera.ui.workout.postworkout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class PostWorkoutSummaryDirections private constructor() {
  public companion object ActionFactory {
        fun actions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_workoutSummaryFragment_to_workoutDetailedSummaryFragment)
        
    public fun actionPostWorkoutSummaryToSectionFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_postWorkoutSummary_to_sectionFeedbackFragment)
  }
}
