/*
 * Lays out one tappable habit card: a rounded card holding a row with an optional status dot, a
 * text column that takes the remaining width, and, for clickable cards, a rotated arrow. The
 * column holds the title, an optional description, an optional subtitle and an optional
 * push-workout button. habitRow resolves defaulted arguments from the defaults bit mask, reads the
 * local Context and indication, and remembers one interaction source before building the clickable
 * modifier. The card's remembered content lambda then emits the row and column nodes directly
 * through the composer. A tap runs createComposeView, which wraps the layout id in a new view
 * before calling onClick. Recomposition re-enters through habitRowWithOptions$lambda$6.
 */
package app.habit.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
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
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import app.buttons.FilledTonalIconButton;
import app.ui.theme.CardComponents;
import app.ui.theme.ColorPalette;

import com.zalvoza.core.data.model.habits.HabitDotUiType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class HabitRowKt {
    /**
     * Public forwarder to the private restart helper. It takes the same arguments that the scope
     * lambda at the end of habitRow captures.
     */
    public static Unit restartHabitRow(Modifier modifier, String layoutId, String title, String description, String subtitle, boolean showPushWorkout, HabitDotUiType dotUiType, Function1 onClick, Function0 onPushWorkoutClick, int changed, int defaults, Composer composer, int changedIgnored) {
        return habitRowWithOptions$lambda$6(modifier, layoutId, title, description, subtitle, showPushWorkout, dotUiType, onClick, onPushWorkoutClick, changed, defaults, composer, changedIgnored);
    }

    /**
     * Only layoutId, title and onPushWorkoutClick are checked for null. When modifier is null and
     * defaults bit 1 is clear, that null is used as the modifier. A null description, subtitle,
     * dotUiType or onClick removes its part of the card. changed holds the caller's change flags,
     * and defaults marks parameters to be replaced by their default values.
     */
    public static final void habitRow(Modifier modifier, final String layoutId, final String title, final String description, final String subtitle, boolean showPushWorkout, final HabitDotUiType dotUiType, final Function1 onClick, final Function0 onPushWorkoutClick, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(layoutId, "layoutId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onPushWorkoutClick, "onPushWorkoutClick");
        Composer rowComposer = composer.startRestartGroup(-1087428744);
        // Bit 1 of defaults means the caller supplied no modifier, so the empty Modifier.Companion
        // is used. For example, defaults = 1 gives 1 & 1 = 1, which replaces the modifier, and 1 &
        // 32 = 0, which keeps showPushWorkout as passed.
        final Modifier actualModifier = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        // Bit 32 of defaults forces showPushWorkout to false, which hides the push button.
        if ((defaults & 32) != 0) {
            showPushWorkout = false;
        }
        // The Context is captured for the click handler, which needs it to build a view. The
        // indication is the press feedback currently provided to this part of the tree.
        final Context context = (Context) rowComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Indication indication = (Indication) rowComposer.consume(IndicationKt.getLocalIndication());
        // The layout id is attached to the caller's modifier first. Top and bottom padding then
        // come from one dimension resource, leaving start and end unpadded, and the card finally
        // fills the available width.
        Modifier cardModifier = SizeKt.fillMaxWidth$default(PaddingKt.padding$default(LayoutIdKt.layoutId(actualModifier, layoutId), 0.0f, PrimitiveResources_androidKt.dimensionResource(2131165794, rowComposer, 0), 0.0f, PrimitiveResources_androidKt.dimensionResource(2131165794, rowComposer, 0), 5, null), 0.0f, 1, null);
        rowComposer.startReplaceGroup(-612711292);
        // The interaction source is created on first composition and read back from the slot table
        // afterwards, so press state survives recomposition. Its own replace group keeps this slot
        // at a fixed position.
        Object rememberedSource = rowComposer.rememberedValue();
        if (rememberedSource == Composer.Companion.getEmpty()) {
            rememberedSource = InteractionSourceKt.MutableInteractionSource();
            rowComposer.updateRememberedValue(rememberedSource);
        }
        MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) rememberedSource;
        rowComposer.endReplaceGroup();
        // Taps are enabled only when onClick is non-null. With null, the card still composes and
        // shows no arrow, but ignores taps. Each tap runs createComposeView, so a new view is
        // built for every click.
        Modifier clickableModifier = ClickableKt.clickable$default(cardModifier, mutableInteractionSource, indication, onClick != null, null, null, () -> createComposeView(context, onClick, layoutId), 24, null);
        RoundedCornerShape cardShape = RoundedCornerShapeKt.RoundedCornerShape(Dp.constructor_impl(8));
        // Copied into a final local because both the content lambda and the restart lambda capture
        // it, and showPushWorkout itself may have been reassigned above.
        final boolean showPush = showPushWorkout;
        // The content lambda is remembered under its own key with tracking enabled. It reads
        // title, description, subtitle, dotUiType, onClick, showPush and onPushWorkoutClick from
        // the enclosing call.
        CardComponents.card(clickableModifier, cardShape, null, ComposableLambdaKt.rememberComposableLambda(680314600, true, new Function2() {
            // Body of the remembered push-button click. It only runs the caller's
            // onPushWorkoutClick after checking that the captured value is not null.
            private static final Unit invoke$lambda$4$lambda$0(Function0 onPushWorkoutClick2) {
                Intrinsics.checkNotNullParameter(onPushWorkoutClick2, "$onPushWorkoutClick");
                onPushWorkoutClick2.invoke();
                return Unit.INSTANCE;
            }

            // Row: dot icon, text column and an optional expand arrow
            public final void invoke(Composer composer2, int changedContent) {
                // When the change bits report no changed input and the composer allows skipping,
                // the previous card content is kept without re-running any of the layout below.
                if ((changedContent & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return;
                }
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // 16 dp of padding on every side inside the card, then full width.
                Modifier rowModifier = SizeKt.fillMaxWidth$default(PaddingKt.padding(modifierCompanion, Dp.constructor_impl(16)), 0.0f, 1, null);
                Alignment.Companion alignmentCompanion = Alignment.Companion;
                Alignment.Vertical centerVertically = alignmentCompanion.getCenterVertically();
                Arrangement arrangement = Arrangement.INSTANCE;
                // Children are placed from the start edge and centered vertically. The dot and the
                // arrow therefore line up with the middle of the text column however many lines it
                // has.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, composer2, 48);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0 rowConstructor = nodeCompanion.getConstructor();
                // The row node is emitted by hand. The applier check must pass before any node is
                // created.
                if (!(composer2.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                // On first insertion a new layout node is created; otherwise the existing node at
                // this position is reused. startReusableNode must be balanced by the final endNode
                // at the end of the lambda.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(rowConstructor);
                } else {
                    composer2.useNode();
                }
                Composer rowUpdater = Updater.constructor_impl(composer2);
                Updater.set_impl(rowUpdater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.set_impl(rowUpdater, rowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 setRowKeyHash = nodeCompanion.getSetCompositeKeyHash();
                // The key hash is written only when inserting or when it differs from the
                // remembered hash, which avoids a node update on every recomposition.
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    rowUpdater.updateRememberedValue(Integer.valueOf(rowKeyHash));
                    rowUpdater.apply(Integer.valueOf(rowKeyHash), setRowKeyHash);
                }
                Updater.set_impl(rowUpdater, rowMaterialized, nodeCompanion.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                composer2.startReplaceGroup(1209330647);
                // The dot is optional. Its replace group is opened even when dotUiType is null, so
                // the spacer and column that follow keep the same slot positions either way.
                if (dotUiType != null) {
                    HabitDotIconKt.habitDotIcon(dotUiType, composer2, 8);
                }
                composer2.endReplaceGroup();
                SpacerKt.Spacer(SizeKt.width(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(2131165793, composer2, 0)), composer2, 0);
                // A weight of 1 gives the text column all width left after the dot, spacer and
                // arrow. The unweighted arrow is measured first, so long text ellipsizes instead
                // of pushing the arrow out of the card.
                Modifier columnModifier = RowScope.weight$default(rowScope, modifierCompanion, 1.0f, false, 2, null);
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignmentCompanion.getStart(), composer2, 0);
                int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap columnLocalMap = composer2.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer2, columnModifier);
                Function0 columnConstructor = nodeCompanion.getConstructor();
                // Same hand-written node emission as for the row, now for the column nested inside
                // it. Its node is closed before the arrow is added.
                if (!(composer2.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(columnConstructor);
                } else {
                    composer2.useNode();
                }
                Composer columnUpdater = Updater.constructor_impl(composer2);
                Updater.set_impl(columnUpdater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                Updater.set_impl(columnUpdater, columnLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 setColumnKeyHash = nodeCompanion.getSetCompositeKeyHash();
                if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                    columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                    columnUpdater.apply(Integer.valueOf(columnKeyHash), setColumnKeyHash);
                }
                Updater.set_impl(columnUpdater, columnMaterialized, nodeCompanion.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                MaterialTheme appTheme = MaterialTheme.INSTANCE;
                int themeStable = MaterialTheme.$stable;
                TextStyle bodyLarge = appTheme.getTypography(composer2, themeStable).getBodyLarge();
                TextOverflow.Companion overflowCompanion = TextOverflow.Companion;
                // The title uses bodyLarge, is limited to 2 lines, and is ellipsized when longer.
                TextKt.Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflowCompanion.getEllipsis(), false, 2, 0, null, bodyLarge, composer2, 0, 3120, 55294);
                composer2.startReplaceGroup(-57629082);
                // A description gets a spacer above and below and uses bodySmall, also limited to
                // 2 lines with an ellipsis. A null description leaves only the title's spacing.
                if (description != null) {
                    SpacerKt.Spacer(SizeKt.height(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(2131165791, composer2, 0)), composer2, 0);
                    TextStyle bodySmall = appTheme.getTypography(composer2, themeStable).getBodySmall();
                    TextKt.Text(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflowCompanion.getEllipsis(), false, 2, 0, null, bodySmall, composer2, 0, 3120, 55294);
                    SpacerKt.Spacer(SizeKt.height(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(2131165791, composer2, 0)), composer2, 0);
                }
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(-57613699);
                // The subtitle is drawn in labelSmall with a fixed palette color and no line
                // limit. Its spacer comes before the text only.
                if (subtitle != null) {
                    SpacerKt.Spacer(SizeKt.height(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(2131165791, composer2, 0)), composer2, 0);
                    TextStyle labelSmall = appTheme.getTypography(composer2, themeStable).getLabelSmall();
                    TextKt.Text(subtitle, null, ColorPalette.INSTANCE.getSwatch07(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer2, 384, 0, 65530);
                }
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(-57599466);
                // The push button sits under the text, separated by the same dimension resource
                // that pads the card vertically. Its icon and accessibility label come from
                // resources.
                if (showPush) {
                    SpacerKt.Spacer(SizeKt.height(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(2131165794, composer2, 0)), composer2, 0);
                    Painter painterResource = PainterResources_androidKt.painterResource(2131231417, composer2, 0);
                    String stringResource = StringResources_androidKt.stringResource(2132018221, composer2, 0);
                    composer2.startReplaceGroup(-57588078);
                    final Function0 pushClick = onPushWorkoutClick;
                    // The click lambda is rebuilt only when onPushWorkoutClick changes identity or
                    // nothing is remembered yet. This keeps the button from receiving a new lambda
                    // on every recomposition.
                    boolean clickChanged = composer2.changed(pushClick);
                    Object rememberedClick = composer2.rememberedValue();
                    if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                        rememberedClick = (Function0) () -> invoke$lambda$4$lambda$0(pushClick);
                        composer2.updateRememberedValue(rememberedClick);
                    }
                    Function0 pushAction = (Function0) rememberedClick;
                    composer2.endReplaceGroup();
                    FilledTonalIconButton.drawFilledTonalIconButton(null, false, stringResource, painterResource, pushAction, composer2, 4096, 3);
                }
                composer2.endReplaceGroup();
                // Closes the column node. The row node stays open so the arrow is placed after the
                // column.
                composer2.endNode();
                composer2.startReplaceGroup(1209388825);
                // The arrow appears only when onClick is non-null, matching the enabled flag given
                // to clickable. It gets 24 dp of start padding and is rotated 270 degrees, with
                // the fixed content description "Expand".
                if (onClick != null) {
                    Modifier rotate = RotateKt.rotate(PaddingKt.padding$default(modifierCompanion, Dp.constructor_impl(24), 0.0f, 0.0f, 0.0f, 14, null), 270.0f);
                    IconKt.Icon(PainterResources_androidKt.painterResource(2131231447, composer2, 0), "Expand", rotate, 0L, composer2, 440, 8);
                }
                composer2.endReplaceGroup();
                // Closes the row node opened at the start of this lambda.
                composer2.endNode();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                // Generic Function2 entry that the remembered composable lambda calls. It unboxes
                // the change flags and returns Unit.
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }, rowComposer, 54), rowComposer, 3072, 4);
        // The restart lambda captures the resolved modifier and showPush together with the
        // original defaults mask. Resolving the defaults again on re-entry therefore yields the
        // same values.
        ScopeUpdateScope endScope = rowComposer.endRestartGroup();
        if (endScope != null) {
            endScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object restartComposer, Object changedIgnored) {
                    Unit result;
                    result = HabitRowKt.habitRowWithOptions$lambda$6(actualModifier, layoutId, title, description, subtitle, showPush, dotUiType, onClick, onPushWorkoutClick, changed, defaults, (Composer) restartComposer, ((Integer) changedIgnored).intValue());
                    return result;
                }
            });
        }
    }

    // Hands a view named after the layout id to the click callback, for shared transitions
    private static final Unit createComposeView(Context context, Function1 onClick, String layoutId) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(layoutId, "$layoutId");
        // The view is built with default attributes and style and is not added to any layout here.
        // Only its transition name is set before it is passed on.
        View view = new ComposeView(context, null, 0, 6, null);
        view.setTransitionName(layoutId);
        // onClick is checked again here even though clickable disables taps when it is null, so
        // this path cannot call a null callback.
        if (onClick != null) {
            onClick.invoke(view);
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart helper. It re-checks the three non-null parameters, then calls habitRow with the
     * force bit added to the saved change flags and the original defaults mask.
     */
    private static final Unit habitRowWithOptions$lambda$6(Modifier modifier, String layoutId, String title, String description, String subtitle, boolean showPushWorkout, HabitDotUiType dotUiType, Function1 onClick, Function0 onPushWorkoutClick, int changed, int defaults, Composer composer, int changedIgnored) {
        Intrinsics.checkNotNullParameter(layoutId, "$layoutId");
        Intrinsics.checkNotNullParameter(title, "$title");
        Intrinsics.checkNotNullParameter(onPushWorkoutClick, "$onPushWorkoutClick");
        habitRow(modifier, layoutId, title, description, subtitle, showPushWorkout, dotUiType, onClick, onPushWorkoutClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
