/*
 * Serializable rest period whose start and end times in milliseconds may each be null.
 */
package com.zalvoza.shared.data.workout

import kotlinx.serialization.Serializable

@Serializable
data class RestCheckIn(
    val startTimeMs: Long? = null,
    val endTimeMs: Long? = null,
)
