/*
 * Reads the survey carousel's optional arguments from a navigation bundle; every key may be
 * absent, which gives null, or false for showBack.
 */
package com.zalvoza.lorlera.ui.goals.survey

import android.os.Bundle
import androidx.navigation.NavArgs
import java.time.LocalDate

/**
 * Arguments of the survey carousel: the metrics to survey (the user's goal metrics when absent),
 * the habit task that asked for it, the date to log for, a single metric to survey, and whether
 * the screen keeps a back arrow.
 */
data class SurveyCarouselArgs(
    val metricIds: Array<String>? = null,
    val habitTaskId: String? = null,
    val date: LocalDate? = null,
    val metricId: String? = null,
    val showBack: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyCarouselArgs {
            // Set before reading so that the serialized LocalDate is restored with the app's class
            // loader.
            bundle.classLoader = SurveyCarouselArgs::class.java.classLoader
            // The untyped getSerializable is deprecated on newer platform levels, and the cast
            // throws ClassCastException if date holds another type.
            @Suppress("DEPRECATION")
            return SurveyCarouselArgs(
                metricIds = bundle.getStringArray("metricIds"),
                habitTaskId = bundle.getString("habitTaskId"),
                date = bundle.getSerializable("date") as LocalDate?,
                metricId = bundle.getString("metricId"),
                showBack = bundle.getBoolean("showBack", false),
            )
        }
    }
}
