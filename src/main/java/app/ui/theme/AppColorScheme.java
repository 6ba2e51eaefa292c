/*
 * Builds one ColorScheme when the class is first initialized, by passing ColorPalette swatches and
 * literal values to o_2.h in a fixed positional order, and hands that same instance to every
 * caller of getColorScheme; CardComponents.themedSurface is the caller shown here, pairing it with
 * AppTypography's typography.
 */
package app.ui.theme;

import T.ColorScheme;
import T.o_2;

public abstract class AppColorScheme {
    /**
     * Arguments are matched by position only, so inserting or dropping one shifts every later
     * slot; Swatch02 and Swatch09 recur in several slots, and the run of 0L values and the last
     * three literals are passed as they stand.
     */
    private static final ColorScheme colorScheme = o_2.h(
        ColorPalette.INSTANCE.getSwatch12(),
        ColorPalette.INSTANCE.getSwatch02(),
        ColorPalette.INSTANCE.getSwatch10(),
        ColorPalette.INSTANCE.getSwatch09(),
        ColorPalette.INSTANCE.getSwatch11(),
        ColorPalette.INSTANCE.getSwatch16(),
        ColorPalette.INSTANCE.getSwatch02(),
        ColorPalette.INSTANCE.getSwatch14(),
        ColorPalette.INSTANCE.getSwatch09(),
        ColorPalette.INSTANCE.getSwatch20(),
        ColorPalette.INSTANCE.getSwatch02(),
        ColorPalette.INSTANCE.getSwatch18(),
        ColorPalette.INSTANCE.getSwatch09(),
        ColorPalette.INSTANCE.getSwatch02(),
        ColorPalette.INSTANCE.getSwatch09(),
        ColorPalette.INSTANCE.getSwatch02(),
        ColorPalette.INSTANCE.getSwatch09(),
        ColorPalette.INSTANCE.getSwatch03(),
        ColorPalette.INSTANCE.getSwatch07(),
        0L,
        ColorPalette.INSTANCE.getSwatch08(),
        ColorPalette.INSTANCE.getSwatch02(),
        ColorPalette.INSTANCE.getSwatch27(),
        ColorPalette.INSTANCE.getSwatch02(),
        ColorPalette.INSTANCE.getSwatch25(),
        ColorPalette.INSTANCE.getSwatch09(),
        ColorPalette.INSTANCE.getSwatch05(),
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
        -133693440,
        15,
        null
    );

    public static ColorScheme getColorScheme() {
        return colorScheme;
    }
}
