/*
 * Draws a button through ButtonKt.b whose content is a row holding an optional icon and an
 * optional text label. drawTonalIconButton resolves defaults (Modifier.Companion, enabled true,
 * null label, null icon), builds a resource-based corner shape, content padding and
 * ThemeStyles.tonalButtonColors, then hands a content lambda to the button. That lambda creates
 * the row node itself and emits the icon, a spacer and the label depending on which are non-null.
 * A lambda registered with the scope reruns the draw through restartTonalIconButton with the
 * values resolved here.
 */
package app.buttons;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import theme.ThemeStyles;

public abstract class TonalIconButton {

    // Re-runs the composable with the captured arguments when its scope recomposes.
    private static final Unit restartTonalIconButton(Modifier modifier, boolean enabled, String label, ImageVector icon, Function0 onClick, int changed, int defaults, Composer composer, int ignored) {
        // Only onClick is checked, since label and icon may be null.
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        drawTonalIconButton(modifier, enabled, label, icon, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Slots in dirty: modifier 1–3, enabled 4–6, label 7–9, icon 10–12, onClick 13–15. Defaults
     * bits 1, 2, 4 and 8 give Modifier.Companion, true, null and null; bit 16 only marks the
     * onClick slot.
     */
    public static final void drawTonalIconButton(Modifier modifier, boolean enabled, String label, ImageVector icon, final Function0 onClick, Composer composer, final int changed, final int defaults) {
        Modifier currentModifier = modifier;
        boolean currentEnabled = enabled;
        String currentLabel = label;
        ImageVector currentIcon;
        int dirty;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.t(-1767004364);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed((Object) modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.c(enabled) ? 32 : 16;
        }
        int labelDefault = defaults & 4;
        if (labelDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed((Object) label) ? 256 : 128;
        }
        // The icon slot is never compared against a remembered value: it gets 1024 (unchanged)
        // only when defaulted and otherwise keeps whatever the caller put in changed.
        int iconDefault = defaults & 8;
        if (iconDefault != 0) {
            dirty |= 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartComposer.l(onClick) ? 16384 : 8192;
        }
        // Skipping also needs defaults bit 8, so a call without it always runs the body. Example:
        // all defaulted except onClick, which is unchanged, gives 6|48|384|1024|8192, which masks
        // to 2+16+128+1024+8192 = 9362.
        if (iconDefault == 8 && (46811 & dirty) == 9362 && restartComposer.w()) {
            restartComposer.C();
            currentIcon = icon;
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            currentEnabled = enabledDefault != 0 ? true : currentEnabled;
            if (labelDefault != 0) {
                currentLabel = null;
            }
            if (iconDefault != 0) {
                currentIcon = null;
            } else {
                currentIcon = icon;
            }
            float minSize = 48;
            Modifier sizedModifier = SizeKt.a(currentModifier, Dp.l(minSize), Dp.l(minSize));
            RoundedCornerShape shape = RoundedCornerShapeKt.c(PrimitiveResources_androidKt.a(2131165274, restartComposer, 0));
            // horizontal 12 fills the first and third arguments of PaddingKt.d, and vertical 0 the
            // second and fourth.
            float horizontal = 12;
            float startPadding = Dp.l(horizontal);
            float endPadding = Dp.l(horizontal);
            float vertical = 0;
            PaddingValues contentPadding = PaddingKt.d(startPadding, Dp.l(vertical), endPadding, Dp.l(vertical));
            ButtonColors colors = ThemeStyles.tonalButtonColors(restartComposer, 0);
            // Final copies let the anonymous content class capture the resolved icon and label,
            // since currentIcon and currentLabel are reassigned above.
            final ImageVector contentIcon = currentIcon;
            final String contentLabel = currentLabel;
            // Flags: onClick moves from bits 13–15 to 1–3 (>> 12) and enabled from 4–6 to 7–9 (<<
            // 3), its first and third argument positions.
            ButtonKt.b(onClick, sizedModifier, currentEnabled, shape, colors, null, null, contentPadding, null, ComposableLambdaKt.e(1040913698, true, new Function3() {
                public final void content(RowScope rowScope, Composer composer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(rowScope, "$this$FilledTonalButton");
                    if ((contentChanged & 81) == 16 && composer.w()) {
                        composer.C();
                    } else {
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier rowModifier = SizeKt.u(companion, null, false, 3, null);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.h();
                        ImageVector rowIcon = contentIcon;
                        String rowLabel = contentLabel;
                        // The row node is emitted by hand: the measure policy from RowKt.b, the
                        // composition locals, a key hash and the materialized modifier are written
                        // to it through nodeUpdater below.
                        MeasurePolicy measurePolicy = RowKt.b(Arrangement.INSTANCE.f(), verticalAlignment, composer, 48);
                        int keyHash = ComposablesKt.a(composer, 0);
                        CompositionLocalMap localMap = composer.F();
                        Modifier materializedModifier = ComposedModifierKt.e(composer, rowModifier);
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 nodeConstructor = nodeCompanion.a();
                        if (!(composer.y() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        composer.v();
                        if (composer.n()) {
                            composer.x(nodeConstructor);
                        } else {
                            composer.H();
                        }
                        Composer nodeUpdater = Updater.a(composer);
                        Updater.b(nodeUpdater, measurePolicy, nodeCompanion.c());
                        Updater.b(nodeUpdater, localMap, nodeCompanion.e());
                        Function2 setKeyHash = nodeCompanion.b();
                        // keyHash is written only when nodeUpdater.n() is true or the stored f()
                        // value differs, so an equal hash is not written again.
                        if (nodeUpdater.n() || !Intrinsics.areEqual(nodeUpdater.f(), keyHash)) {
                            nodeUpdater.J(keyHash);
                            nodeUpdater.r(keyHash, setKeyHash);
                        }
                        Updater.b(nodeUpdater, materializedModifier, nodeCompanion.d());
                        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                        // Every composer.T call in this block is paired with a composer.I on each
                        // path, including inside the icon branch; keep them matched when editing.
                        composer.T(-1445721739);
                        // The icon is tinted from a color resource and sized from a dimension
                        // resource.
                        if (rowIcon != null) {
                            long tint = ColorResources_androidKt.a(2131099700, composer, 0);
                            IconKt.a(rowIcon, null, SizeKt.m(companion, PrimitiveResources_androidKt.a(2131165272, composer, 0)), tint, composer, 56, 0);
                            composer.T(-1445711802);
                            // Gap between icon and label only when both are shown.
                            if (rowLabel != null) {
                                SpacerKt.a(SizeKt.m(companion, ButtonDefaults.INSTANCE.l()), composer, 0);
                            }
                            composer.I();
                        }
                        composer.I();
                        composer.T(-1445707333);
                        // With icon and label both null the row is empty; a label without an icon
                        // gets no spacer, since the spacer sits inside the icon branch.
                        if (rowLabel != null) {
                            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                            int themeStable = MaterialTheme.b;
                            TextKt.b(rowLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.c(composer, themeStable).o(), composer, 0, 0, 65534);
                        }
                        composer.I();
                        composer.Q();
                    }
                }

                @Override
                public Object invoke(Object rowScopeArg, Object composerArg, Object changedArg) {
                    content((RowScope) rowScopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ((dirty >> 12) & 14) | 805306368 | ((dirty << 3) & 896), 352);
        }
        // When skipped, every current value still holds its passed argument, so the rerun gets the
        // raw arguments.
        ScopeUpdateScope scope = restartComposer.A();
        if (scope != null) {
            final Modifier scopeModifier = currentModifier;
            final boolean scopeEnabled = currentEnabled;
            final String scopeLabel = currentLabel;
            final ImageVector scopeIcon = currentIcon;
            scope.updateScope((scopeComposer, scopeChanged) -> restartTonalIconButton(scopeModifier, scopeEnabled, scopeLabel, scopeIcon, onClick, changed, defaults, scopeComposer, scopeChanged));
        }
    }
}
