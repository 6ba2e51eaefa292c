/*
 * Reads the single survey screen's required metric id from a navigation bundle.
 */
package com.zalvoza.lorlera.ui.goals.survey

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the single survey screen: the metric to log.
 */
data class SingleSurveyFragmentArgs(val metricId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleSurveyFragmentArgs {
            // A bundle without metricId fails at once with IllegalArgumentException, so no args
            // object is ever built without a metric.
            val metricId = bundle.getString("metricId")
                ?: throw IllegalArgumentException("Required argument \"metricId\" is missing")
            return SingleSurveyFragmentArgs(metricId)
        }
    }
}
