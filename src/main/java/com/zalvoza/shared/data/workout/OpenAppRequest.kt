/*
 * Serializable request to open the app, holding only a format version and its creation time in
 * epoch milliseconds.
 */
package com.zalvoza.shared.data.workout

import kotlinx.serialization.Serializable
import java.time.Instant

@Serializable
data class OpenAppRequest(
    val version: Int = CURRENT_VERSION,
    val timestamp: Long = Instant.now().toEpochMilli()
) {
    companion object {
        /**
         * Requests built without an explicit version get version 1.
         */
        private const val CURRENT_VERSION = 1
    }
}
