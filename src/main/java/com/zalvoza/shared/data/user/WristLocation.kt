/*
 * Wrist side stored as lowercase text; fromString reverses asString exactly, returning null for
 * null, differently cased or unknown text.
 */
package com.zalvoza.shared.data.user

import kotlinx.serialization.Serializable

@Serializable
enum class WristLocation(val text: String) {
    LEFT("left"),

    RIGHT("right");

    fun asString(): String = text

    companion object {
        fun fromString(text: String?): WristLocation? {
            return when (text) {
                "left" -> LEFT
                "right" -> RIGHT
                else -> null
            }
        }
    }
}
