/*
 * Serializable message that carries a motion tracking status and an optional set log id, stamped
 * with a format version and the creation time in epoch milliseconds.
 */
package com.zalvoza.shared.data.workout

import kotlinx.serialization.Serializable
import java.time.Instant

@Serializable
data class MotionAnalysisUpdate(
    val version: Int = CURRENT_VERSION,
    val timestamp: Long = Instant.now().toEpochMilli(),
    val motionAnalysisStatus: MotionAnalysisStatus = MotionAnalysisStatus.UNKNOWN,
    val setLogId: String? = null
) {
    companion object {
        /**
         * Every update built without an explicit version gets this value.
         */
        private const val CURRENT_VERSION = 1
    }
}
