/*
 * Serializable workout control message at schema version 2, carrying a status, an
 * epoch-millisecond creation time and an optional set log id.
 */
package com.zalvoza.shared.data.workout

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutControlRequest(
    val version: Int = CURRENT_VERSION,
    val timestamp: Long = Instant.now().toEpochMilli(),
    val workoutStatus: WorkoutStatus,
    val setLogId: String? = null
) {
    companion object {
        private const val CURRENT_VERSION = 2
    }
}
