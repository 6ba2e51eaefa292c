/*
 * Holds a ripple color, unspecified by default, and an optional rippleAlpha.
 */
package ui.material.core

import S.g_2
import androidx.compose.ui.graphics.Color

data class RippleConfiguration(
    val color: Color = Color.Unspecified,
    val rippleAlpha: g_2? = null
)
