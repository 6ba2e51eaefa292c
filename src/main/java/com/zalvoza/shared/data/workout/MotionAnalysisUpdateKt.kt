/*
 * Converts tracking statuses to and from lowercase text tokens; the two functions round-trip, and
 * any unrecognized string maps to UNKNOWN.
 */
@file:JvmName("MotionAnalysisUpdateKt")

package com.zalvoza.shared.data.workout

fun MotionAnalysisStatus.asString(): String {
    return when (this) {
        MotionAnalysisStatus.TRACKING -> "tracking"
        MotionAnalysisStatus.NOT_TRACKING -> "not_tracking"
        MotionAnalysisStatus.UNKNOWN -> "unknown"
    }
}

fun String.toMotionAnalysisStatus(): MotionAnalysisStatus {
    // Matching is exact and case-sensitive, so "Tracking" or " tracking" yields UNKNOWN.
    return when (this) {
        "tracking" -> MotionAnalysisStatus.TRACKING
        "not_tracking" -> MotionAnalysisStatus.NOT_TRACKING
        else -> MotionAnalysisStatus.UNKNOWN
    }
}
