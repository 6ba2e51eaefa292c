/*
 * Turns a UUID string into a shorter text: its high and then low 64 bits, big-endian, as URL-safe
 * Base64 with no padding.
 */
package app.workout.mapping

import java.nio.ByteBuffer
import java.util.Base64
import java.util.UUID

/**
 * Shortens a UUID for use as a set log id: its 16 bytes as URL-safe Base64 without padding
 * (22 characters).
 */
object UuidEncoder {
    @JvmStatic
    fun encode(uuid: String): String {
        // Throws IllegalArgumentException for a string that is not in UUID form.
        val value = UUID.fromString(uuid)
        val bytes = ByteBuffer.allocate(16)
            .putLong(value.mostSignificantBits)
            .putLong(value.leastSignificantBits)
            .array()
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }
}
