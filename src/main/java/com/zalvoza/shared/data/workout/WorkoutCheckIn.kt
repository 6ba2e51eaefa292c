package com.zalvoza.shared.data.workout

import kotlinx.serialization.Serializable

/**
 * The workout part of a status update sent to the watch: what the workout is doing and since when.
 */
@Serializable
data class WorkoutCheckIn(
    val status: WorkoutStatus = WorkoutStatus.UNKNOWN,
    val startTimeMs: Long? = null,
)
