/*
 * Step completion state, parceled by HabitStep as the constant name.
 */
package com.zalvoza.core.data.model.habits

enum class HabitStepStatus {
    NOT_COMPLETED,
    COMPLETED
}
