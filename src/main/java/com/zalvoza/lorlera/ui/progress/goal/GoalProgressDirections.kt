/*
 * Builds the navigation directions used to leave the goal progress screen. The edit-metrics action
 * carries a Goal argument, and the reset, remove and complete dialog actions carry none. Callers
 * get instances only through the companion factory methods and pass them to a NavController.
 */
package com.zalvoza.lorlera.ui.progress.goal

import android.os.Bundle
import android.os.Parcelable
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.goals.Goal
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class GoalProgressDirections private constructor() {
    companion object {
        fun actionProgressToEditMetrics(goal: Goal): NavDirections = ActionProgressToEditMetrics(goal)

        fun actionProgressToResetDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_progress_to_reset_dialog)

        fun actionProgressToRemoveDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_progress_to_remove_dialog)

        fun actionProgressToCompleteDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_progress_to_complete_dialog)
    }

    /**
     * Carries a Goal into the edit-metrics destination; the argument bundle is built again on each
     * read of arguments.
     */
    private class ActionProgressToEditMetrics(
        private val goal: Goal,
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs on the Goal class, not on the instance, and Parcelable wins if
                // Goal implements both; the value is stored under the key "goal".
                if (Parcelable::class.java.isAssignableFrom(Goal::class.java)) {
                    putParcelable("goal", goal as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Goal::class.java)) {
                    putSerializable("goal", goal as Serializable)
                } else {
                    // This throws when arguments is read, not when the direction is created, so an
                    // unsupported Goal fails only at navigation time.
                    throw UnsupportedOperationException(Goal::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

        override val actionId: Int = R.id.action_progress_to_edit_metrics

        /**
         * Two directions are equal exactly when their goals are equal, which keeps equals
         * consistent with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionProgressToEditMetrics) return false

            if (goal != other.goal) return false

            return true
        }

        override fun hashCode(): Int {
            var result = goal.hashCode()
            return result
        }

        override fun toString(): String = "ActionProgressToEditMetricsFragment(goal=$goal)"
    }

}
