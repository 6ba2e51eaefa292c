/*
 * Version-1 control message with no set log id; toV2 turns it into a WorkoutControlRequest,
 * keeping its status and timestamp.
 */
package com.zalvoza.shared.data.workout

import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class WorkoutControlRequestV1(
    val version: Int = CURRENT_VERSION,
    val timestamp: Long = Instant.now().toEpochMilli(),
    val workoutStatus: WorkoutStatus
) {
    companion object {
        private const val CURRENT_VERSION = 1
    }

    /**
     * The timestamp is copied rather than defaulted, so the upgraded request keeps the V1 value
     * instead of the time of conversion.
     */
    fun toV2(): WorkoutControlRequest {
        return WorkoutControlRequest(
            version = 2, // Always set to current version
            timestamp = timestamp,
            workoutStatus = workoutStatus,
            setLogId = null // No data available in V1
        )
    }
}
