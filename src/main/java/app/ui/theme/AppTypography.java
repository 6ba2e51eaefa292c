/*
 * Builds fifteen text styles that share one font family set, then gathers them into a single
 * Typography. Each style passes one slot of a default Typography to TextStyle.e along with a value
 * from A_2.b, the shared fontFamilies and a number wrapped by w_2.f; the display and headline
 * styles also pass j_2.b.a(). All fields are static and final, so this runs once, in declaration
 * order, when the class is initialized, and CardComponents.themedSurface hands the resulting
 * Typography to K_2.a.
 */
package app.ui.theme;

import kotlin.collections.CollectionsKt;
import Q0.TextStyle;
import T.Typography;
import V0.A_2;
import V0.k_2;
import V0.l_2;
import V0.p_2;
import b1.j_2;
import d1.w_2;
import r0.Color;
import r0.j0_2;

public abstract class AppTypography {
    /**
     * Declared first because every style below reads it while the class initializes; Java runs
     * static initializers in textual order, so moving this field lower would hand null to the
     * styles above it. It combines four p_2.b entries, each pairing a font resource id with a
     * different A_2.b value and the same trailing 0, 0, 12, null.
     */
    private static final k_2 fontFamilies = l_2.a(p_2.b(2131296259, A_2.b.f(), 0, 0, 12, null), p_2.b(2131296260, A_2.b.e(), 0, 0, 12, null), p_2.b(2131296258, A_2.b.b(), 0, 0, 12, null), p_2.b(2131296257, A_2.b.a(), 0, 0, 12, null));
    /**
     * Each style reads its base from a new all-null Typography built with 32767, picking its own
     * slot (d() here, e() and f() for the next two). The display and headline group pass j_2.b.a()
     * and end with 16613339, while the title, label and body group pass 0 in that position and end
     * with 16646107.
     */
    private static final TextStyle displayLarge = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).d(), 0, 0, A_2.b.k(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, j_2.b.a(), 0, w_2.f(64), null, null, null, 0, 0, null, 16613339, null);
    private static final TextStyle displayMedium = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).e(), 0, 0, A_2.b.k(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, j_2.b.a(), 0, w_2.f(56), null, null, null, 0, 0, null, 16613339, null);
    private static final TextStyle displaySmall = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).f(), 0, 0, A_2.b.k(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, j_2.b.a(), 0, w_2.f(44), null, null, null, 0, 0, null, 16613339, null);
    /**
     * headlineLarge and headlineMedium take A_2.b.l(), while the display styles, headlineSmall,
     * the title styles and labelLarge take A_2.b.k(); the numbers given to w_2.f fall from 64 for
     * displayLarge to 36 for headlineSmall.
     */
    private static final TextStyle headlineLarge = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).g(), 0, 0, A_2.b.l(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, j_2.b.a(), 0, w_2.f(48), null, null, null, 0, 0, null, 16613339, null);
    private static final TextStyle headlineMedium = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).h(), 0, 0, A_2.b.l(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, j_2.b.a(), 0, w_2.f(42), null, null, null, 0, 0, null, 16613339, null);
    private static final TextStyle headlineSmall = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).i(), 0, 0, A_2.b.k(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, j_2.b.a(), 0, w_2.f(36), null, null, null, 0, 0, null, 16613339, null);
    /**
     * From here on the styles pass 0 instead of j_2.b.a() and end with 16646107; titleLarge gives
     * w_2.f 33, the largest number in this group.
     */
    private static final TextStyle titleLarge = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).m(), 0, 0, A_2.b.k(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, 0, 0, w_2.f(33), null, null, null, 0, 0, null, 16646107, null);
    private static final TextStyle titleMedium = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).n(), 0, 0, A_2.b.k(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646107, null);
    private static final TextStyle titleSmall = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).o(), 0, 0, A_2.b.k(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, 0, 0, w_2.f(21), null, null, null, 0, 0, null, 16646107, null);
    private static final TextStyle labelLarge = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).j(), 0, 0, A_2.b.k(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, 0, 0, w_2.f(21), null, null, null, 0, 0, null, 16646107, null);
    /**
     * labelMedium and bodyLarge take A_2.b.h(), and labelSmall, bodyMedium and bodySmall take
     * A_2.b.g(), so the label group uses three different A_2.b values.
     */
    private static final TextStyle labelMedium = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).k(), 0, 0, A_2.b.h(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, 0, 0, w_2.f(18), null, null, null, 0, 0, null, 16646107, null);
    private static final TextStyle labelSmall = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).l(), 0, 0, A_2.b.g(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, 0, 0, w_2.f(16), null, null, null, 0, 0, null, 16646107, null);
    private static final TextStyle bodyLarge = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).a(), 0, 0, A_2.b.h(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646107, null);
    private static final TextStyle bodyMedium = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).b(), 0, 0, A_2.b.g(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, 0, 0, w_2.f(21), null, null, null, 0, 0, null, 16646107, null);
    private static final TextStyle bodySmall = TextStyle.e(new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null).c(), 0, 0, A_2.b.g(), null, null, fontFamilies, null, 0, null, null, null, 0L, null, null, null, 0, 0, w_2.f(18), null, null, null, 0, 0, null, 16646107, null);
    /**
     * Argument order here is display, headline, title, body, label, which differs from the field
     * order above where labels are declared before bodies; keep each style at its constructor
     * position when editing. Declared after all fifteen styles so none of them is still null when
     * read.
     */
    private static final Typography typography = new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
    /**
     * Starts from headlineMedium, so it must stay below that field, and passes TextStyle.c a value
     * from j0_2.a_2.b built from a two-element list of Swatch16 and Swatch13 wrapped with Color.i;
     * the remaining arguments are zeros and nulls, and no getter returns this field.
     */
    private static final TextStyle emphasizedTitle = TextStyle.c(headlineMedium, j0_2.a_2.b(j0_2.b, CollectionsKt.o(Color.i(ColorPalette.INSTANCE.getSwatch16()), Color.i(ColorPalette.INSTANCE.getSwatch13())), 0.0f, 0.0f, 0, 14, null), 0.0f, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 33554430, null);

    /**
     * Only bodySmall, titleLarge and the combined typography have getters; the other styles have
     * none of their own and are passed only into typography.
     */
    public static TextStyle getBodySmall() {
        return bodySmall;
    }

    public static TextStyle getTitleLarge() {
        return titleLarge;
    }

    public static Typography getTypography() {
        return typography;
    }
}
