/*
 * Converts a status string to WorkoutStatus, comparing names case-insensitively.
 */
@file:JvmName("WorkoutStatusUpdateKt")

package com.zalvoza.shared.data.workout

fun String.toWorkoutStatus(): WorkoutStatus {
    // Uppercasing first lets "rest" and "Rest" both map to REST; any unlisted text, empty
    // included, yields UNKNOWN rather than throwing.
    return when (this.uppercase()) {
        "CONTINUE" -> WorkoutStatus.CONTINUE
        "START" -> WorkoutStatus.START
        "REST" -> WorkoutStatus.REST
        "EXERCISE" -> WorkoutStatus.EXERCISE
        "PAUSE" -> WorkoutStatus.PAUSE
        "END" -> WorkoutStatus.END
        "COMPLETE" -> WorkoutStatus.COMPLETE
        "WAIT_TO_START" -> WorkoutStatus.WAIT_TO_START
        else -> WorkoutStatus.UNKNOWN
    }
}
