/*
 * Draws a button whose only content is a text label, passing the click callback, enabled state, a
 * shape built from a dimension resource and ThemeStyles.textButtonColors to ButtonKt.d.
 * drawFlatTextButton folds the caller's change flags and the defaults mask into one dirty int, may
 * skip its body only when every argument is reported unchanged or defaulted, and then registers a
 * lambda with the current scope. That lambda calls restartFlatTextButton, which feeds the resolved
 * modifier and enabled value back into drawFlatTextButton.
 */
package app.buttons;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import theme.ThemeStyles;

public abstract class FlatTextButton {

    // Re-runs the composable with the captured arguments when its scope recomposes.
    private static final Unit restartFlatTextButton(Modifier modifier, String text, boolean enabled, Function0 onClick, int changed, int defaults, Composer composer, int ignored) {
        // The trailing int from the scope is not used; the flags are rebuilt from the captured
        // changed value with bit 0 ORed in, and the same defaults mask is passed again.
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        drawFlatTextButton(modifier, text, enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Defaults bit 1 gives modifier the value Modifier.Companion and bit 4 gives enabled the value
     * true; text and onClick must be non-null.
     */
    public static final void drawFlatTextButton(Modifier modifier, final String text, boolean enabled, final Function0 onClick, Composer composer, final int changed, final int defaults) {
        Modifier currentModifier = modifier;
        boolean currentEnabled = enabled;
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.t(-1395044901);
        // Each argument owns three bits of dirty: modifier 1–3, text 4–6, enabled 7–9, onClick
        // 10–12. A slot the caller already filled is kept; otherwise it becomes 2 when the
        // composer reports the value unchanged, 4 when changed, or 6 when defaulted (shifted: 6,
        // 48, 384, 3072).
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed((Object) modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed((Object) text) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.c(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.l(onClick) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 plus the low and high bit of each slot, and 1170 needs low set and high
        // clear, so only slot values 2 or 6 pass. Example: default modifier (6), same text (16),
        // default enabled (384), same onClick (1024) masks to 2+16+128+1024 = 1170 and may skip; a
        // changed text (32) drops bit 4 and the body runs.
        if ((dirty & 5851) != 1170 || !restartComposer.w()) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (enabledDefault != 0) {
                currentEnabled = true;
            }
            float minSize = 48;
            // The flags for ButtonKt.d move the onClick slot from bits 10–12 down to 1–3,
            // onClick's first position, and pass the enabled slot in bits 7–9 as is for the third
            // argument.
            ButtonKt.d(onClick, SizeKt.p(SizeKt.g(currentModifier, 0.0f, 1, null), Dp.l(minSize), Dp.l(minSize), 0.0f, 0.0f, 12, null), currentEnabled, RoundedCornerShapeKt.c(PrimitiveResources_androidKt.a(2131165274, restartComposer, 0)), ThemeStyles.textButtonColors(restartComposer, 0), null, null, null, null, ComposableLambdaKt.e(-130953986, true, new Function3() {
                public final void content(RowScope rowScope, Composer composer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                    // 81 selects bits 0, 4 and 6; the label is redrawn unless only bit 4 is set
                    // among them and composer.w() is true.
                    if ((contentChanged & 81) != 16 || !composer.w()) {
                        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.b;
                        TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.c(composer, themeStable).o(), composer, 0, 0, 65534);
                        return;
                    }
                    composer.C();
                }

                @Override
                public Object invoke(Object rowScopeArg, Object composerArg, Object changedArg) {
                    content((RowScope) rowScopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ((dirty >> 9) & 14) | 805306368 | (dirty & 896), 480);
        } else {
            restartComposer.C();
        }
        // The restart lambda needs effectively final copies because currentModifier and
        // currentEnabled are reassigned above.
        ScopeUpdateScope scope = restartComposer.A();
        if (scope != null) {
            final Modifier scopeModifier = currentModifier;
            final boolean scopeEnabled = currentEnabled;
            scope.updateScope((scopeComposer, scopeChanged) -> restartFlatTextButton(scopeModifier, text, scopeEnabled, onClick, changed, defaults, scopeComposer, scopeChanged));
        }
    }
}
