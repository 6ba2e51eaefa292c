/*
 * Supplies the argument-free navigation action that pops the schedule-logging screen, with no
 * instance needed.
 */
package com.zalvoza.lorlera.ui.goals.inital

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

class LoggingDirections private constructor() {
    companion object {
        fun createAction(): NavDirections = ActionOnlyNavDirections(R.id.action_selectMetricsToScheduleLoggingFragment_pop)

    }
}
