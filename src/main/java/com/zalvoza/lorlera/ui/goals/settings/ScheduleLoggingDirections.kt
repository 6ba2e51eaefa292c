/*
 * Builds the navigation request from the schedule screen to the metric survey: the companion
 * factory wraps a Goal in a private NavDirections that packs it into a fresh Bundle each time
 * arguments is read.
 */
package com.zalvoza.lorlera.ui.goals.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.goals.Goal
import java.io.Serializable

private data class SelectScheduleToMetricSurvey(
    private val goal: Goal?
) : NavDirections {

    override val actionId: Int = R.id.actionToMetricSurveyFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Goal's type picks the branch; if it is neither Parcelable nor Serializable the
            // Bundle stays empty. A null goal is still stored, as null.
            if (Parcelable::class.java.isAssignableFrom(Goal::class.java)) {
                result.putParcelable("goal", this.goal as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Goal::class.java)) {
                result.putSerializable("goal", this.goal as Serializable?)
            }
            return result
        }

    override fun toString(): String = "SelectScheduleToMetricSurveyFragment(goal=$goal)"
}

abstract class ScheduleLoggingDirections private constructor() {
  public companion object {
    public fun actionToMetricSurvey(goal: Goal?): NavDirections =
        SelectScheduleToMetricSurvey(goal)
  }
}
