/*
 * Serializable set of three motion tracking states; UNKNOWN serves as the default and fallback
 * value.
 */
package com.zalvoza.shared.data.workout

import kotlinx.serialization.Serializable

@Serializable
enum class MotionAnalysisStatus {
    TRACKING,
    NOT_TRACKING,
    UNKNOWN
}
