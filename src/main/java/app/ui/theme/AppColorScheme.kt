/*
 * Builds the app's one Material 3 light colour scheme from ColorPalette swatches, and the JvmName
 * lets Java reach the top-level value as AppColorScheme.getColorScheme().
 */
@file:JvmName("AppColorScheme")

package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * The first nineteen arguments bind by their place in lightColorScheme's parameter list, so
 * inserting or moving one shifts every later colour role. The named ones from inverseSurface on
 * bind by name, and any role not given keeps the library's default.
 */
val colorScheme: ColorScheme = lightColorScheme(
    ColorPalette.swatch12,
    ColorPalette.swatch02,
    ColorPalette.swatch10,
    ColorPalette.swatch09,
    ColorPalette.swatch11,
    ColorPalette.swatch16,
    ColorPalette.swatch02,
    ColorPalette.swatch14,
    ColorPalette.swatch09,
    ColorPalette.swatch20,
    ColorPalette.swatch02,
    ColorPalette.swatch18,
    ColorPalette.swatch09,
    ColorPalette.swatch02,
    ColorPalette.swatch09,
    ColorPalette.swatch02,
    ColorPalette.swatch09,
    ColorPalette.swatch03,
    ColorPalette.swatch07,
    inverseSurface = ColorPalette.swatch08,
    inverseOnSurface = ColorPalette.swatch02,
    error = ColorPalette.swatch27,
    onError = ColorPalette.swatch02,
    errorContainer = ColorPalette.swatch25,
    onErrorContainer = ColorPalette.swatch09,
    outline = ColorPalette.swatch05
)
