package com.zalvoza.shared.data.workout.content

import kotlinx.serialization.Serializable

/**
 * The feedback the user gives on one logged set from the watch, sent to the phone to be recorded.
 */
@Serializable
data class RecordFeedbackRequest(
    val setLogId: String,
    val setDifficulty: SetDifficulty? = null,
)
