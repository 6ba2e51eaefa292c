/*
 * Two wrist sides, each tied to the text it converts to and from.
 */
package com.zalvoza.shared.data.user

import kotlinx.serialization.Serializable

@Serializable
public enum class WristSide(
    public val text: String,
) {
  TOP("top"),
  BOTTOM("bottom");

  public fun asString(): String = text

  public companion object {
    /**
     * Matching is exact and case-sensitive, and any other input yields null.
     */
    public fun fromString(text: String): WristSide? {
      return when (text) {
        "top" -> TOP
        "bottom" -> BOTTOM
        else -> null
      }
    }
  }
}
