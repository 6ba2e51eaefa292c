/*
 * Progress states of an exercise entry, parcelled by constant name.
 */
package com.zalvoza.core.data.model.workout.ui

enum class ExerciseEntryStatus {
    EMPTY, CURRENT, COMPLETED, COMPLETED_CURRENT
}
