/*
 * Holds ripple settings (bounded, radius, and either a colorProducer or a fixed color) and creates
 * RippleIndicationNode instances from them through b. The only constructor that can be called from
 * outside passes a null colorProducer, so those instances draw with the fixed color. equals and
 * hashCode cover the same four fields, so equal instances hash alike.
 */
package ui.material.core

import A.k_2
import J0.g_2
import androidx.compose.ui.graphics.Color
import d1.h_2
import r0.w0_2
import w.F_2

private class RippleIndication private constructor(
    private val bounded: Boolean,
    private val radius: h_2,
    private val colorProducer: w0_2?,
    private val color: Color
) : F_2 {
    constructor(bounded: Boolean, radius: h_2, color: Color) :
            this(bounded, radius, null, color)

    override fun b(k: k_2): g_2 {
        // When no producer was given, wraps the fixed color in a w0_2 whose a() returns it, so the
        // node always receives a producer.
        val colorProducer =
            colorProducer
                ?: object : w0_2 {
                    override fun a(): Color = color
                }
        return RippleIndicationNode(k, bounded, radius, colorProducer)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleIndication) return false
        if (bounded != other.bounded) return false
        if (radius != other.radius) return false
        if (colorProducer != other.colorProducer) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bounded.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + (colorProducer?.hashCode() ?: 0)
        result = 31 * result + color.hashCode()
        return result
    }
}
