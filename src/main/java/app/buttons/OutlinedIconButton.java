/*
 * Draws an outlined button whose content is a text label, with a border colored by
 * ColorPalette.instance.getSwatch11() and either caller-supplied colors or colors fetched from
 * ButtonDefaults. drawOutlinedIconButton builds dirty flags for five arguments, resolves defaults
 * only when bit 0 of changed is clear or restartComposer.G() is true, and registers
 * restartOutlinedIconButton with the scope. Reruns therefore receive the modifier, colors and
 * enabled value this call settled on.
 */
package app.buttons;

import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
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

import app.ui.theme.ColorPalette;

public abstract class OutlinedIconButton {

    // Re-runs the composable with the captured arguments when its scope recomposes.
    private static final Unit restartOutlinedIconButton(Modifier modifier, String text, ButtonColors buttonColors, boolean enabled, Function0 onClick, int changed, int defaults, Composer composer, int ignored) {
        // Bit 0 is ORed into changed here, which steers drawOutlinedIconButton away from fetching
        // default colors again.
        Intrinsics.checkNotNullParameter(text, "$text");
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        drawOutlinedIconButton(modifier, text, buttonColors, enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Slots in dirty: modifier 1–3, text 4–6, colors 7–9, enabled 10–12, onClick 13–15. Defaults
     * bits 1, 4 and 8 give fallbacks for modifier, buttonColors and enabled; bits 2 and 16 only
     * mark the text and onClick slots.
     */
    public static final void drawOutlinedIconButton(Modifier modifier, final String text, ButtonColors buttonColors, boolean enabled, final Function0 onClick, Composer composer, final int changed, final int defaults) {
        boolean resultEnabled;
        boolean colorsChanged;
        ButtonColors currentColors;
        boolean currentEnabled;
        Modifier currentModifier;
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.t(-622996515);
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
        // A defaulted colors argument is marked unchanged (128) rather than 6, because the default
        // colors are only fetched further down.
        if ((changed & 896) == 0) {
            if ((defaults & 4) == 0) {
                colorsChanged = restartComposer.changed((Object) buttonColors);
            } else {
                colorsChanged = false;
            }
            dirty |= colorsChanged ? 256 : 128;
            currentColors = buttonColors;
        } else {
            currentColors = buttonColors;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            currentEnabled = enabled;
            dirty |= 3072;
        } else {
            currentEnabled = enabled;
            if ((changed & 7168) == 0) {
                dirty |= restartComposer.c(currentEnabled) ? 2048 : 1024;
            }
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= restartComposer.l(onClick) ? 16384 : 8192;
        }
        // Same skip test as the flat button, over five slots: 46811 covers bit 0 plus each slot's
        // low and high bit, and 9362 requires value 2 or 6 in every slot.
        if ((46811 & dirty) != 9362 || !restartComposer.w()) {
            restartComposer.s();
            // On a first call bit 0 is clear, so defaults are applied; on a rerun it is set and,
            // unless G() is true, the passed values, already resolved by the earlier run, are used
            // as given.
            if ((changed & 1) == 0 || restartComposer.G()) {
                currentModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if ((defaults & 4) != 0) {
                    int defaultsStable = ButtonDefaults.o;
                    currentColors = ButtonDefaults.INSTANCE.t(restartComposer, defaultsStable);
                    // -897 is ~896; clearing bits 7–9 leaves the colors slot at 0, so the flags
                    // sent to ButtonKt.c report nothing about the freshly fetched colors.
                    dirty &= -897;
                }
                if (enabledDefault != 0) {
                    currentEnabled = true;
                }
            } else {
                restartComposer.C();
                currentModifier = modifier;
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            }
            restartComposer.R();
            float minSize = 48;
            // The packed flags move onClick from 13–15 to 1–3, enabled from 10–12 to 7–9 and
            // colors from 7–9 to 13–15, matching the first, third and fifth arguments of
            // ButtonKt.c.
            ButtonKt.c(onClick, SizeKt.p(SizeKt.g(currentModifier, 0.0f, 1, null), Dp.l(minSize), Dp.l(minSize), 0.0f, 0.0f, 12, null), currentEnabled, RoundedCornerShapeKt.c(PrimitiveResources_androidKt.a(2131165274, restartComposer, 0)), currentColors, null, BorderStrokeKt.a(Dp.l(1), ColorPalette.instance.getSwatch11()), null, null, ComposableLambdaKt.e(-901269681, true, new Function3() {
                public final void content(RowScope rowScope, Composer composer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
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
            }, restartComposer, 54), restartComposer, ((dirty >> 12) & 14) | 806879232 | ((dirty >> 3) & 896) | ((dirty << 6) & 57344), 416);
            resultEnabled = currentEnabled;
        } else {
            // When the body is skipped, the scope captures the arguments as they were passed.
            restartComposer.C();
            currentColors = buttonColors;
            currentModifier = modifier;
            resultEnabled = enabled;
        }
        // Final copies so the restart lambda can capture them.
        final Modifier scopeModifier = currentModifier;
        final ButtonColors scopeColors = currentColors;
        final boolean scopeEnabled = resultEnabled;
        ScopeUpdateScope scope = restartComposer.A();
        if (scope != null) {
            scope.updateScope((scopeComposer, scopeChanged) -> restartOutlinedIconButton(scopeModifier, text, scopeColors, scopeEnabled, onClick, changed, defaults, scopeComposer, scopeChanged));
        }
    }
}
