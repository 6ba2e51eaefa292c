/*
 * Draws an outlined text button whose colors come from ThemeStyles.selectableButtonColors for the
 * current selected value, with a shape from ThemeStyles.shapes() and a border whose color is read
 * from MaterialTheme. drawSelectableOutlinedButton turns its five arguments into dirty flags, may
 * skip its body when all are unchanged or defaulted, and registers restartSelectableOutlinedButton
 * with the scope. A rerun reuses the resolved modifier and enabled value together with the
 * captured onClick, text and selected.
 */
package app.buttons;

import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.CornerBasedShape;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import theme.ThemeStyles;

public abstract class SelectableOutlinedButton {

    // Re-runs the composable with the captured arguments when its scope recomposes.
    private static final Unit restartSelectableOutlinedButton(Function0 onClick, Modifier modifier, String text, boolean selected, boolean enabled, int changed, int defaults, Composer composer, int ignored) {
        // onClick comes first in this signature, so its slot is bits 1–3 rather than the last
        // slot.
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        Intrinsics.checkNotNullParameter(text, "$text");
        drawSelectableOutlinedButton(onClick, modifier, text, selected, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Slots: onClick 1–3, modifier 4–6, text 7–9, selected 10–12, enabled 13–15. Only modifier
     * (defaults bit 2, Modifier.Companion) and enabled (bit 16, true) get fallback values.
     */
    public static final void drawSelectableOutlinedButton(final Function0 onClick, Modifier modifier, final String text, final boolean selected, boolean enabled, Composer composer, final int changed, final int defaults) {
        Modifier currentModifier = modifier;
        boolean currentEnabled = enabled;
        int dirty;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(text, "text");
        Composer restartComposer = composer.t(-2119404913);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.l(onClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed((Object) modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed((Object) text) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.c(selected) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 16;
        if (enabledDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartComposer.c(enabled) ? 16384 : 8192;
        }
        // Example: with selected unchanged (1024) and every other slot 2 or 6, dirty & 46811
        // equals 9362 and the body may be skipped; flipping selected sets 2048 instead, bit 10
        // drops out, and the body runs.
        if ((46811 & dirty) != 9362 || !restartComposer.w()) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (enabledDefault != 0) {
                currentEnabled = true;
            }
            float minSize = 48;
            Modifier sizedModifier = PaddingKt.i(SizeKt.a(currentModifier, Dp.l(minSize), Dp.l(minSize)), Dp.l(0));
            CornerBasedShape shape = ThemeStyles.shapes().c();
            // (dirty >> 9) & 14 moves the selected slot from bits 10–12 to 1–3, its position as
            // first argument of selectableButtonColors.
            ButtonColors colors = ThemeStyles.selectableButtonColors(selected, restartComposer, (dirty >> 9) & 14);
            float borderWidth = Dp.l(1);
            // The border color is read between T and I, with a key chosen by selected.
            restartComposer.T(selected ? -1353430683 : -1353429147);
            long borderColor = MaterialTheme.INSTANCE.a(restartComposer, MaterialTheme.b).E();
            restartComposer.I();
            // Flags: onClick stays at bits 1–3 and enabled moves from 13–15 to 7–9 by >> 6,
            // matching ButtonKt.c's first and third arguments.
            ButtonKt.c(onClick, sizedModifier, currentEnabled, shape, colors, null, BorderStrokeKt.a(borderWidth, borderColor), null, null, ComposableLambdaKt.e(-2078472355, true, new Function3() {
                public final void content(RowScope rowScope, Composer composer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                    // The label is redrawn unless, among bits 0, 4 and 6, only bit 4 is set and
                    // composer.w() is true.
                    if ((contentChanged & 81) != 16 || !composer.w()) {
                        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.b;
                        TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.c(composer, themeStable).c(), composer, 0, 0, 65534);
                        return;
                    }
                    composer.C();
                }

                @Override
                public Object invoke(Object rowScopeArg, Object composerArg, Object changedArg) {
                    content((RowScope) rowScopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, (dirty & 14) | 805306368 | ((dirty >> 6) & 896), 416);
        } else {
            restartComposer.C();
        }
        ScopeUpdateScope scope = restartComposer.A();
        if (scope != null) {
            // selected and text are final parameters and go into the restart lambda directly;
            // modifier and enabled need resolved copies.
            final Modifier scopeModifier = currentModifier;
            final boolean scopeEnabled = currentEnabled;
            scope.updateScope((scopeComposer, scopeChanged) -> restartSelectableOutlinedButton(onClick, scopeModifier, text, selected, scopeEnabled, changed, defaults, scopeComposer, scopeChanged));
        }
    }
}
