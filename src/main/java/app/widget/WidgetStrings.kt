/*
 * Gathers the widgets' string and plural resource ids into two objects so that Java and Kotlin
 * callers read them as plain fields; @JvmField makes each one a static field with no getter. The
 * values are only R ids, so the texts and their format arguments live in the resources.
 */
package app.widget

import com.zalvoza.lorlera.R

/**
 * The string resources of the widgets' status and description lines and of the consistency row.
 */
object WidgetStrings {
    @JvmField val STATUS_DEFAULT = R.string.widget_status_default
    @JvmField val STATUS_WORKOUT_COMPLETED = R.string.widget_status_workout_completed
    @JvmField val STATUS_STEPS_AND_WORKOUT_COMPLETED = R.string.widget_status_steps_and_workout_completed
    @JvmField val DESCRIPTION_DEFAULT = R.string.widget_description_default
    @JvmField val DESCRIPTION_WORKOUT_COMPLETED = R.string.widget_description_workout_completed
    @JvmField val DESCRIPTION_WORKOUT_DURATION = R.string.widget_description_workout_duration
    @JvmField val DESCRIPTION_STEPS_COMPLETED = R.string.widget_description_steps_completed
    @JvmField val DESCRIPTION_STEPS_PENDING = R.string.widget_description_steps_pending
    @JvmField val DESCRIPTION_STEPS_AND_WORKOUT_COMPLETED = R.string.widget_description_steps_and_workout_completed
    @JvmField val CONSISTENCY_ENABLED = R.string.widget_consistency_enabled
    @JvmField val CONSISTENCY_DISABLED = R.string.widget_consistency_disabled
}

/**
 * The plurals of the step counts that the widgets' status line shows.
 */
object SurveyItem {
    /**
     * These are R.plurals ids, so they are resolved with a quantity rather than as plain strings.
     */
    @JvmField val STEPS_PERFORMED_PLURAL = R.plurals.steps_performed
    @JvmField val STEPS_TARGET_PLURAL = R.plurals.steps_target
}
