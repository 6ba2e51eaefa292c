/*
 * Renders a filled tonal button whose only content is one line of text. The click callback goes
 * straight to ButtonKt.FilledTonalButton, and the styling comes from two color resources, a
 * dimension resource and the theme typography. Compose change flags decide whether the body can be
 * skipped, and a restart lambda lets the runtime re-run the function with the same arguments.
 */
package ui.onboarding;

import B.RowScope;
import Dc.Unit;
import M0.ColorResources_androidKt;
import M0.PrimitiveResources_androidKt;
import Pc.Function0;
import Pc.Function3;
import Qc.Intrinsics;
import T.ButtonDefaults;
import T.ButtonKt;
import T.MaterialTheme;
import T.TextKt;
import X.Composer;
import X.RecomposeScopeImplKt;
import X.ScopeUpdateScope;
import androidx.compose.foundation.layout.SizeKt;
import d1.Dp;
import f0.ComposableLambdaKt;
import k0.Modifier;

public abstract class FilledTonalButtonKt {
    /**
     * text and onClick must be non-null. Only modifier can be defaulted, through bit 0 of
     * $default, and its default Modifier.Companion is applied after the skip check.
     */
    public static final void FilledTonalTextButton(Modifier modifier, final String text, final Function0 onClick, Composer $composer, final int $changed, final int $default) {
        int i2 = $changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer2 = $composer.startRestartGroup(1745624930);
        // Each parameter owns a three-bit slot in the change flags: modifier uses bits 1–3 (mask
        // 14), text bits 4–6 (mask 112) and onClick bits 7–9 (mask 896). A slot is probed on the
        // composer only when the caller left it zero.
        int i4 = $default & 1;
        Modifier modifier2;
        if (i4 != 0) {
            i2 = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            i2 = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        if (($default & 2) != 0) {
            i2 |= 48;
        } else if (($changed & 112) == 0) {
            i2 |= $composer2.changed(text) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            i2 |= 384;
        } else if (($changed & 896) == 0) {
            i2 |= $composer2.changedInstance(onClick) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the pattern where every slot reports its argument unchanged. Under
        // mask 731 a defaulted slot's value 6 also matches, so the body is skipped only when
        // nothing differs and the composer allows skipping.
        if ((i2 & 731) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }
            // i2 >> 6 & 14 moves onClick's slot from bits 7–9 down to bits 1–3, because onClick is
            // the first parameter of FilledTonalButton.
            ButtonKt.FilledTonalButton(onClick, SizeKt.p(modifier2, 0.0F, Dp.l(24), 0.0F, 0.0F, 13, null), true,
                    G.g_2.c(PrimitiveResources_androidKt.a(2131165274, $composer2, 0)),
                    ButtonDefaults.INSTANCE.b(ColorResources_androidKt.colorResource(2131099703, $composer2, 0),
                            ColorResources_androidKt.colorResource(2131099766, $composer2, 0), 0L, 0L, $composer2,
                            ButtonDefaults.$stable << 12, 12),
                    null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1095816880, true, new Function3() {
                public final void content(RowScope $this$FilledTonalButton, Composer composer, int changed) {
                    Intrinsics.checkNotNullParameter($this$FilledTonalButton, "$this$FilledTonalButton");
                    if ((changed & 81) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).o(), composer, 0, 0,
                                65534);
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((RowScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, i2 >> 6 & 14 | 805306752, 480);
        }
        // A non-null scope means the runtime may re-run this call later, so it gets a lambda
        // holding the resolved modifier and the other arguments.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((composer, force) -> invoke$lambda$1$lambda$0(modifier3, text, onClick, $changed,
                    $default, (Composer) composer, (Integer) force));
        }
    }

    /**
     * Restart entry point: it passes on the original $default so the same parameters are defaulted
     * again, and sets bit 0 of $changed before updateChangedFlags.
     */
    private static final Unit invoke$lambda$1$lambda$0(Modifier $modifier, String $text, Function0 $onClick, int $changed, int $default, Composer $composer, int $changed2) {
        Intrinsics.checkNotNullParameter($text, "$text");
        Intrinsics.checkNotNullParameter($onClick, "$onClick");
        FilledTonalTextButton($modifier, $text, $onClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
