/*
 * Names the kinds of exercise and converts between them and snake_case strings.
 */
package com.zalvoza.core.data.model.workout.ui

/**
 * The text values are camelCase, and asString and fromString do not use them.
 */
enum class ExerciseType(val text: String) {
    WEIGHTED_REPS("weightedReps"),
    BODYWEIGHT_REPS("bodyweightReps"),
    WEIGHTED_TIMED("weightedTimed"),
    TIMED("timed");

    companion object {
        fun asString(type: ExerciseType): String {
            return when (type) {
                WEIGHTED_REPS -> "weighted_reps"
                BODYWEIGHT_REPS -> "bodyweight_reps"
                WEIGHTED_TIMED -> "weighted_timed"
                TIMED -> "timed"
            }
        }

        /**
         * Any unrecognised input falls back to TIMED, including the camelCase text values. For
         * example, "weightedReps" yields TIMED.
         */
        fun fromString(s: String): ExerciseType {
            return when (s) {
                "weighted_reps" -> WEIGHTED_REPS
                "bodyweight_reps" -> BODYWEIGHT_REPS
                "weighted_timed" -> WEIGHTED_TIMED
                "timed" -> TIMED
                else -> TIMED
            }
        }
    }
}
