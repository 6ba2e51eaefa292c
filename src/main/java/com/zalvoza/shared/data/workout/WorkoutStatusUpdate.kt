/*
 * Serializable workout progress message: a required workout check-in plus optional exercise and
 * rest check-ins, tagged with a schema version.
 */
package com.zalvoza.shared.data.workout

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutStatusUpdate(
    val version: Int = CURRENT_VERSION,
    val timestamp: Long = Instant.now().toEpochMilli(),
    val workoutCheckIn: WorkoutCheckIn,
    val exerciseCheckIn: ExerciseCheckIn? = null,
    val restCheckIn: RestCheckIn? = null
) {
    companion object {
        const val CURRENT_VERSION = 3 // Current schema version
    }
}
