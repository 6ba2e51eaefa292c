/*
 * Draws a dialog header as a full-width card whose content is a column. The column holds a row
 * with the title, which takes the leftover width, and an icon button that calls onCloseClick,
 * followed by the subtitle under that row. DialogHeader first folds the per-parameter change flags
 * into $dirty, and skips its whole body when every argument is unchanged and the composer allows
 * skipping. Otherwise it builds the card with a content lambda that opens the column and row
 * layout nodes by hand and closes them in nesting order. On the way out it attaches a restart
 * lambda that calls DialogHeader again, through updateDialogHeader$lambda$3, with the same
 * arguments.
 */
package app.workout.share;

import B.Arrangement;
import B.ColumnKt;
import B.ColumnScope;
import B.ColumnScopeInstance;
import B.RowKt;
import B.RowScope;
import B.RowScopeInstance;

import Dc.Unit;

import H0.MeasurePolicy;

import M0.PrimitiveResources_androidKt;

import Pc.Function0;
import Pc.Function2;
import Pc.q_2;

import Qc.Intrinsics;

import T.CardDefaults;
import T.CardElevation;
import T.CardKt;
import T.IconButtonKt;
import T.MaterialTheme;
import T.TextKt;

import X.Applier;
import X.ComposablesKt;
import X.Composer;
import X.CompositionLocalMap;
import X.RecomposeScopeImplKt;
import X.ScopeUpdateScope;
import X.Updater;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.theme.ColorPalette;

import d1.Dp;

import f0.ComposableLambdaKt;

import k0.Alignment;
import k0.ComposedModifierKt;
import k0.Modifier;

public abstract class DialogHeaderKt {
    /**
     * Restart entry point: re-checks the captured strings and lambda, then calls DialogHeader with
     * $changed | 1 passed through RecomposeScopeImplKt.updateChangedFlags; the int supplied by the
     * scope is ignored.
     */
    private static final Unit updateDialogHeader$lambda$3(Modifier modifier, String title, String subtitle, Function0 onCloseClick, int $changed, int $default, Composer composer, int ignored) {
        Intrinsics.checkNotNullParameter(title, "$title");
        Intrinsics.checkNotNullParameter(subtitle, "$subtitle");
        Intrinsics.checkNotNullParameter(onCloseClick, "$onCloseClick");
        DialogHeader(modifier, title, subtitle, onCloseClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * title, subtitle and onCloseClick must not be null. Only modifier has a fallback: when bit 1
     * of $default is set, Modifier.Companion is used.
     */
    public static final void DialogHeader(final Modifier modifier, final String title, final String subtitle, final Function0 onCloseClick, Composer composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Composer $composer = composer.startRestartGroup(-1894876262);
        // Each parameter owns a three-bit slot in $changed and $dirty: modifier uses bits 1–3
        // (mask 14), title 4–6 (112), subtitle 7–9 (896) and onCloseClick 10–12 (7168).
        int modifierDefaulted = $default & 1;
        Modifier modifier2;
        // Compose change-tracking bits for each parameter
        if (modifierDefaulted != 0) {
            // A defaulted modifier is marked 6, which still passes the unchanged test below
            // because only bit 1 of its slot is checked.
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer.changed(title) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer.changed(subtitle) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            // The lambda goes through changedInstance rather than changed, which the strings use.
            $dirty |= $composer.changedInstance(onCloseClick) ? 2048 : 1024;
        }
        // Mask 5851 keeps bit 0 plus the lowest and highest bit of each slot, and 1170 is
        // 2+16+128+1024, with every slot reading unchanged. For example, four unchanged slots give
        // 1170 and the body is skipped while the composer is skipping. A changed title puts 32 in
        // place of 16, so the masked value becomes 1154 and the card is rebuilt.
        if (($dirty & 5851) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The default is resolved only inside the body, so a skipped call never needs it.
            if (modifierDefaulted != 0) {
                modifier2 = Modifier.Companion;
            }
            // The card always fills the width on top of whatever modifier the caller passed.
            Modifier cardModifier = SizeKt.fillMaxWidth$default(modifier2, 0.0f, 1, null);
            CardDefaults cardDefaults = CardDefaults.INSTANCE;
            float noElevation = Dp.l(0);
            int cardDefaultsStable = CardDefaults.$stable;
            CardElevation elevation = cardDefaults.c(noElevation, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, $composer, (cardDefaultsStable << 18) | 6, 62);
            // The shape comes from the theme's shapes and the colors from CardDefaults given
            // swatch18. The content lambda is wrapped with rememberComposableLambda under a fixed
            // key.
            CardKt.Card(cardModifier, MaterialTheme.INSTANCE.getShapes($composer, MaterialTheme.$stable).d(), cardDefaults.b(ColorPalette.instance.getSwatch18(), 0L, 0L, 0L, $composer, (cardDefaultsStable << 12) | 6, 14), elevation, null, ComposableLambdaKt.rememberComposableLambda(2133030248, true, new q_2() {
                @Override
                public Object g(Object obj, Object obj2, Object obj3) {
                    invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                // Card content; it reads title, subtitle and onCloseClick captured from the
                // enclosing DialogHeader call.
                public final void invoke(ColumnScope $this$Card, Composer composer2, int changed) {
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    // Skips the card content when its own change flags show nothing new and the
                    // composer is skipping.
                    if ((changed & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        String subtitleText = subtitle;
                        String titleText = title;
                        Function0 closeClick = onCloseClick;
                        Modifier.Companion companion = Modifier.Companion;
                        Arrangement arrangement = Arrangement.INSTANCE;
                        Arrangement.Vertical top = arrangement.getTop();
                        Alignment.Companion alignment = Alignment.Companion;

                        // Column holding the header row and the subtitle
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer2, 0);
                        // Key hash, composition locals and the materialized modifier are gathered
                        // before the node is opened, then written into it below.
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer2, companion);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0 columnConstructor = node.getConstructor();
                        // The layout node needs an Applier; otherwise ComposablesKt.invalidApplier
                        // is called before going on.
                        if (!(composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        // While inserting, a fresh node is built from the constructor; on
                        // recomposition the existing node is reused.
                        if (composer2.getInserting()) {
                            composer2.createNode(columnConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Composer columnComposer = Updater.a(composer2);
                        Updater.b(columnComposer, columnPolicy, node.getSetMeasurePolicy());
                        Updater.b(columnComposer, columnLocals, node.getSetResolvedCompositionLocals());
                        Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
                        // The key hash is stored and pushed to the node only on insertion or when
                        // it differs from the remembered value, so an unchanged hash is not
                        // re-applied on each pass.
                        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                            columnComposer.updateRememberedValue(columnKeyHash);
                            columnComposer.apply(columnKeyHash, setColumnKeyHash);
                        }
                        // The modifier is written last, after policy, locals and key hash.
                        Updater.b(columnComposer, columnModifier, node.getSetModifier());
                        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

                        // Row with the title and the close button
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), composer2, 0);
                        // The row repeats the column's node steps, nested inside the still-open
                        // column node.
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer2, companion);
                        Function0 rowConstructor = node.getConstructor();
                        if (!(composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(rowConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Composer rowComposer = Updater.a(composer2);
                        Updater.b(rowComposer, rowPolicy, node.getSetMeasurePolicy());
                        Updater.b(rowComposer, rowLocals, node.getSetResolvedCompositionLocals());
                        Function2 setRowKeyHash = node.getSetCompositeKeyHash();
                        if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                            rowComposer.updateRememberedValue(rowKeyHash);
                            rowComposer.apply(rowKeyHash, setRowKeyHash);
                        }
                        Updater.b(rowComposer, rowModifier, node.getSetModifier());
                        // Weight 1 lets the title take whatever width the close button leaves.
                        Modifier titleModifier = SizeKt.fillMaxWidth$default(RowScope.weight$default(RowScopeInstance.INSTANCE,
                                PaddingKt.m(companion, PrimitiveResources_androidKt.dimensionResource(2131165793, composer2, 0),
                                PrimitiveResources_androidKt.dimensionResource(2131165793, composer2, 0), 0.0f, 0.0f, 12, null), 1.0f, false, 2, null), 0.0f, 1,
                                null);
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.$stable;
                        TextKt.b(titleText, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                theme.getTypography(composer2, themeStable).j(), composer2, 0, 0, 65532);
                        // The close button wraps its content, calls onCloseClick when pressed and
                        // draws the icon from DialogHeaderSingletons.closeIconContent.
                        IconButtonKt.IconButton(closeClick, SizeKt.wrapContentSize$default(companion, null, false, 3, null), false, null,
                                null, DialogHeaderSingletons.INSTANCE.closeIconContent(), composer2, 196656, 28);
                        // Closes the row node, so the subtitle that follows goes into the column
                        // below the row rather than beside the title.
                        composer2.endNode();
                        TextKt.b(subtitleText,
                                PaddingKt.m(SizeKt.fillMaxWidth$default(companion,
                                0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(2131165793, composer2, 0), 0.0f,
                                PrimitiveResources_androidKt.dimensionResource(2131165793, composer2, 0),
                                PrimitiveResources_androidKt.dimensionResource(2131165793, composer2, 0), 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, theme.getTypography(composer2, themeStable).c(), composer2, 0, 0, 65532);
                        // Closes the column node; both endNode calls must pair with the two
                        // startReusableNode calls, in reverse order.
                        composer2.endNode();
                    }
                }
            }, $composer, 54), $composer, 196608, 16);
        }
        // A restart lambda is attached only when the composer hands back a scope.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures modifier2, the value after default resolution, for the restart call.
            final Modifier restartModifier = modifier2;
            endRestartGroup.updateScope(new Function2() {
                @Override // Pc.Function2
                public final Object invoke(Object obj, Object obj2) {
                    return DialogHeaderKt.updateDialogHeader$lambda$3(restartModifier, title, subtitle, onCloseClick, $changed, $default, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }
}
