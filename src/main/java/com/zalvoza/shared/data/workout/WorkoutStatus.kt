/*
 * Serializable workout states that both versions of the control request carry.
 */
package com.zalvoza.shared.data.workout

import kotlinx.serialization.Serializable

@Serializable
enum class WorkoutStatus {
    START,
    EXERCISE,
    WAIT_TO_START,
    REST,
    PAUSE,
    CONTINUE,
    COMPLETE,
    END,
    UNKNOWN
}
