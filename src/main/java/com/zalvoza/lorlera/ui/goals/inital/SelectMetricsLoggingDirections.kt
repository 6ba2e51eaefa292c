/*
 * Builds the navigation action that carries a Goal to the schedule-logging screen under the key
 * "goal". The action is a private data class, so callers only see the NavDirections returned by
 * createAction, and equality follows the goal.
 */
package com.zalvoza.lorlera.ui.goals.inital

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.goals.Goal
import java.io.Serializable

class SelectMetricsLoggingDirections private constructor() {
    private data class GoalArgAction(val goal: Goal?): NavDirections {
        override val actionId = R.id.action_selectMetricsToScheduleLoggingFragment_to_selectMetricsToScheduleLoggingFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Goal's type is tested at run time: Parcelable is tried before Serializable, and
                // if Goal is neither the bundle stays empty. A null goal is stored as a null value
                // under the key.
                if (Parcelable::class.java.isAssignableFrom(Goal::class.java)) {
                    result.putParcelable("goal", this.goal as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Goal::class.java)) {
                    result.putSerializable("goal", this.goal as Serializable?)
                }
                return result
            }

        override fun toString(): String = "SelectMetricsToScheduleLoggingFragment(goal=" + goal + ")"
    }

    companion object {
        fun createAction(goal: Goal?): NavDirections = SelectMetricsLoggingDirections.GoalArgAction(goal)
    }
}
