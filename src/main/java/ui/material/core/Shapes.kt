/*
 * Groups five shape slots, extraSmall to extraLarge, each defaulting to its DefaultShapes value.
 */
package ui.material.core

import G.a_2

data class Shapes(
    val extraSmall: a_2 = DefaultShapes.ExtraSmall,
    val small: a_2 = DefaultShapes.Small,
    val medium: a_2 = DefaultShapes.Medium,
    val large: a_2 = DefaultShapes.Large,
    val extraLarge: a_2 = DefaultShapes.ExtraLarge
)
