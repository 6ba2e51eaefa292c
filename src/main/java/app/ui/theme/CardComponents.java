/*
 * Supplies the theme's card, themed surface and button color helpers. card and themedSurface
 * follow one pattern: they build per-parameter flags in $dirty from $changed, $default and calls
 * on the Composer, either run their body or take the skip branch, and, when A() returns a scope,
 * register a lambda that calls them again through updateCard or updateThemedSurface with $changed
 * | 1. themedSurface joins AppColorScheme and AppTypography in K_2.a; the button helpers build
 * ButtonColors from resource colors, and buttonColors picks the selected or secondary set.
 */
package app.ui.theme;

import B.i_2;
import Dc.Unit;
import G.g_2;
import M0.b_2;
import Pc.Function2;
import Pc.Function3;
import Qc.Intrinsics;
import T.ButtonColors;
import T.ButtonDefaults;
import T.CardDefaults;
import T.CardElevation;
import T.K_2;
import T.Shapes;
import T.m_2;
import X.Composer;
import X.M0_2;
import X.Y0_2;
import d1.h_2;
import f0.c_2;
import k0.Modifier;
import r0.Color;
import r0.f1_2;
import w.BorderStroke;

public abstract class CardComponents {
    /**
     * Shapes receives null in its first and fifth slots and 17 after them; 17 has bits 0 and 4
     * set, one per null. The middle three are g_2.c of h_2.l(4), 8 and 12, and card's default
     * shape builds the same 8 value separately rather than reading it from here.
     */
    private static final Shapes cardShapes = new Shapes(
        null,
        g_2.c(h_2.l(4)),
        g_2.c(h_2.l(8)),
        g_2.c(h_2.l(12)),
        null,
        17,
        null
    );

    /**
     * Each parameter owns a 3-bit field in $changed and $dirty: modifier at mask 14, shape at 112,
     * border at 896 and content at 7168; bits 1, 2, 4 and 8 of $default mark modifier, shape,
     * border and content as omitted. content must be non-null, checked by Intrinsics.i before
     * anything else.
     */
    public static void card(Modifier modifier, f1_2 shape, BorderStroke border, Function2 content, Composer $composer, int $changed, int $default) {
        int $dirty;
        Modifier modifier2;
        f1_2 shape1;
        BorderStroke border1;
        Composer $composer2;
        Intrinsics.i(content, "content");
        Composer $composer3 = $composer.t(-836314455);
        // Collect per-parameter change flags for skipping recomposition
        if (($default & 1) != 0) {
            // An omitted modifier sets 6, whose bit 1 is set and bit 3 clear, the same reading a
            // false S result (2) gives in the skip test.
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            $dirty = $changed | ($composer3.S(modifier2) ? 4 : 2);
        } else {
            modifier2 = modifier;
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            int i = 16;
            // When shape is omitted, i stays 16, the same flag a false S result gives.
            if (($default & 2) == 0) {
                shape1 = shape;
                if ($composer3.S(shape1)) {
                    i = 32;
                }
            } else {
                shape1 = shape;
            }
            $dirty |= i;
        } else {
            shape1 = shape;
        }
        if (($changed & 896) == 0) {
            int i2 = 128;
            if (($default & 4) == 0) {
                border1 = border;
                if ($composer3.S(border1)) {
                    i2 = 256;
                }
            } else {
                border1 = border;
            }
            $dirty |= i2;
        } else {
            border1 = border;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= $composer3.l(content) ? 2048 : 1024;
        }
        // The body is skipped only when the masked flags equal 1170 and w() returns true; 1170 is
        // 2 + 16 + 128 + 1024, what each of the four fields holds after a false S or l result or
        // an omitted argument, while a true result writes 4, 32, 256 or 2048 instead, which fails
        // the comparison and forces the body to run.
        if (($dirty & 5851) != 1170 || !$composer3.w()) {
            $composer3.s();
            // Defaults are filled in only when bit 0 of $changed is clear or G() returns true;
            // when updateCard re-enters with bit 0 set and G() is false, the else branch keeps the
            // passed values and only clears the fields of omitted arguments.
            if (($changed & 1) == 0 || $composer3.G()) {
                if (($default & 1) != 0) {
                    modifier2 = Modifier.a_5;
                }
                if (($default & 2) != 0) {
                    shape1 = g_2.c(h_2.l(8));
                    // -113 is ~112, so this clears the shape field of $dirty once the default has
                    // been substituted; -897 below is ~896 and does the same for border.
                    $dirty &= -113;
                }
                if (($default & 4) != 0) {
                    border1 = w.h_2.a(h_2.l(1), b_2.a(2131099768, $composer3, 0));
                    $dirty &= -897;
                }
            } else {
                $composer3.C();
                if (($default & 2) != 0) {
                    $dirty &= -113;
                }
                if (($default & 4) != 0) {
                    $dirty &= -897;
                }
            }
            $composer3.R();
            CardDefaults cardDefaults = CardDefaults.a;
            Modifier modifier3 = modifier2;
            int cardDefaultsStable = CardDefaults.b;
            CardElevation elevation = cardDefaults.c(h_2.l(0), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, $composer3, (cardDefaultsStable << 18) | 6, 62);
            f1_2 shape2 = shape1;
            Composer composer = $composer3;
            // m_2.a receives modifier, shape, colors from cardDefaults.b with Color.b.f(), the
            // elevation, border and the wrapped content. Its flags keep the modifier (14) and
            // shape (112) fields in place and move border from 896 to 57344 by shifting 6 bits,
            // since border is its fifth argument, then OR in 196608.
            m_2.a(modifier3, shape2, cardDefaults.b(Color.b.f(), 0L, 0L, 0L, $composer3, (cardDefaultsStable << 12) | 6, 14), elevation, border1, c_2.e(1800389147, true,
                new Function3() {
                    public final void invoke(i_2 card, Composer $composer22, int $changed2) {
                        Intrinsics.i(card, "$this$Card");
                        // Skips only when ($changed2 & 81) equals 16 and w() is true; otherwise
                        // content is invoked with 0 as its flags.
                        if (($changed2 & 81) == 16 && $composer22.w()) {
                            $composer22.C();
                            return;
                        }
                        content.invoke($composer22, 0);
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2, Object obj3) {
                        // Bridge for the untyped Function3 call: unboxes the third argument
                        // through Number.intValue() and returns Unit.INSTANCE.
                        invoke((i_2) obj, (Composer) obj2, ((Number) obj3).intValue());
                        return Unit.INSTANCE;
                    }
                }, $composer3, 54), composer, ($dirty & 14) | ($dirty & 112) | ((($dirty << 6) & 57344) | 196608), 0);
            $composer2 = composer;
        } else {
            $composer3.C();
            $composer2 = $composer3;
        }
        Y0_2 scope = $composer2.A();
        if (scope != null) {
            // Copied into new locals because modifier2, shape1 and border1 are reassigned above
            // and a lambda may capture only effectively final variables; the copies hold the
            // values after any default substitution.
            Modifier modifier4 = modifier2;
            f1_2 shape3 = shape1;
            BorderStroke border2 = border1;
            scope.a((composer2, i) -> updateCard(modifier4, shape3, border2, content, $changed, $default, (Composer) composer2, (Integer) i));
        }
    }

    private static final Unit updateCard(Modifier modifier, f1_2 shape, BorderStroke border, Function2 content, int $changed, int $default, Composer composer, int $changed1) {
        Intrinsics.i(content, "$content");
        // Passes the original $changed ORed with 1 through M0_2.a and the original $default, so
        // the repeated call takes the branch that keeps the passed values unless G() returns true.
        card(modifier, shape, border, content, composer, M0_2.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static void themedSurface(Function2 content, Composer $composer, int $changed) {
        int $dirty;
        Intrinsics.i(content, "content");
        Composer $composer2 = $composer.t(-1728917108);
        // Only content has a field here (mask 14); the skip test compares ($dirty & 11) with 2, so
        // a true l result (4, which leaves bit 1 clear) or a set bit 0 makes the body run.
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer2.l(content) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($dirty & 11) != 2 || !$composer2.w()) {
            // K_2.a gets the color scheme, null, the typography and content; (($dirty << 9) &
            // 7168) moves content's field from mask 14 to 7168 because content is its fourth
            // argument, and 390 is ORed in.
            K_2.a(AppColorScheme.getColorScheme(), null, AppTypography.getTypography(), content, $composer2, (($dirty << 9) & 7168) | 390, 2);
        } else {
            $composer2.C();
        }
        Y0_2 scope = $composer2.A();
        if (scope != null) {
            scope.a((composer, i) -> updateThemedSurface(content, $changed, (Composer) composer, (Integer) i));
        }
    }

    private static final Unit updateThemedSurface(Function2 content, int $changed, Composer composer, int $changed1) {
        Intrinsics.i(content, "$content");
        themedSurface(content, composer, M0_2.a($changed | 1));
        return Unit.INSTANCE;
    }

    public static ButtonColors primaryButtonColors(Composer $composer, int $changed) {
        $composer.T(803526406);
        // The trailing 12 has bits 2 and 3 set, one for each 0L argument, so only the first two
        // colors come from resources 2131099700 and 2131099766.
        ButtonColors colors$composer = ButtonDefaults.a.b(b_2.a(2131099700, $composer, 0), b_2.a(2131099766, $composer, 0), 0L, 0L, $composer, ButtonDefaults.o << 12, 12);
        $composer.I();
        return colors$composer;
    }

    public static ButtonColors secondaryButtonColors(Composer $composer, int $changed) {
        $composer.T(-1428100261);
        // Here the trailing 13 has bits 0, 2 and 3 set, one for each 0L, leaving resource
        // 2131099784 as the only supplied color, in the second position.
        ButtonColors colors$composer = ButtonDefaults.a.v(0L, b_2.a(2131099784, $composer, 0), 0L, 0L, $composer, ButtonDefaults.o << 12, 13);
        $composer.I();
        return colors$composer;
    }

    /**
     * Each branch wraps its call in its own T/I pair with a distinct key inside the outer pair, so
     * the selected and unselected paths use different keys; both helpers receive 0 as $changed.
     */
    public static ButtonColors buttonColors(boolean isSelected, Composer $composer, int $changed) {
        $composer.T(-2144582028);
        ButtonColors result;
        if (isSelected) {
            $composer.T(-2076423071);
            result = selectedButtonColors($composer, 0);
            $composer.I();
        } else {
            $composer.T(-2076383422);
            result = secondaryButtonColors($composer, 0);
            $composer.I();
        }
        $composer.I();
        return result;
    }

    public static ButtonColors selectedButtonColors(Composer $composer, int $changed) {
        $composer.T(1244200294);
        // Uses resource colors 2131099739 and 2131099738 twice: as given for the first two
        // arguments, and passed through Color.m with 0.2f for the last two.
        ButtonColors colors$composer = ButtonDefaults.a.b(b_2.a(2131099739, $composer, 0), b_2.a(2131099738, $composer, 0), Color.m(b_2.a(2131099739, $composer, 0), 0.2f, 0.0f, 0.0f, 0.0f, 14, null), Color.m(b_2.a(2131099738, $composer, 0), 0.2f, 0.0f, 0.0f, 0.0f, 14, null), $composer, ButtonDefaults.o << 12, 0);
        $composer.I();
        return colors$composer;
    }

    public static Shapes getCardShapes() {
        return cardShapes;
    }
}
