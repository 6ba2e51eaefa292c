/*
 * Supplies the argument-free action by which the metric-selection screen navigates to itself, with
 * no instance needed.
 */
package com.zalvoza.lorlera.ui.goals.inital

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

class SelectMetricsDirections private constructor() {
    companion object {
        fun createAction(): NavDirections = ActionOnlyNavDirections(R.id.action_selectMetricsFragment_self)
    }
}
