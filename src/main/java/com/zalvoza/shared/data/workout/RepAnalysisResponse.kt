/*
 * Serializable reply for one rep-analysis step. Only timestampSec and repAnalysisDto lack
 * defaults, so each other field may be left out and read back as null.
 */
package com.zalvoza.shared.data.workout

import kotlinx.serialization.Serializable

@Serializable
class RepAnalysisResponse(
    val version: Int = CURRENT_VERSION,
    val status: String? = null,
    val inSet: Boolean? = null,
    val setAnalyzed: Boolean? = null,
    val runtime: Float? = null,
    val timestampSec: Double,
    val potentialSet : Boolean? = null,
    val setLogId: String? = null,
    val repsLive: Int? = null,
    val repAnalysisDto: RepAnalysisDto?,
    val feedbackLive : List<String>? = null,
) {
    companion object {
        /**
         * Default for version, so a decoded payload without that field reads as 1.
         */
        private const val CURRENT_VERSION = 1
    }
}
