/*
 * Draws a daily steps-goal picker. A full-height column holds a centred row of a minus button, the
 * goal number and a plus button, followed by a "steps per day" caption. StepsCounter folds change
 * flags for its four parameters and skips when nothing changed. Otherwise it builds the column and
 * row nodes by hand, then registers invokeStepsCounter to re-run it. The buttons only enable or
 * disable around the bounds; changing the goal is left to the two callbacks.
 */
package app.steps;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.buttons.FilledTonalIconButton;

import functions.Function0;
import functions.Function2;

import intrinsics.Intrinsics;

import kotlin.Unit;

import layout.Arrangements;
import layout.ColumnKt;
import layout.ColumnScopeInstance;
import layout.RowKt;
import layout.RowScope;
import layout.RowScopeInstance;

import material3.TextKt;

import measure.MeasurePolicy;

import resources.ImageResources;

import runtime.ApplierProvider;
import runtime.ChangedBits;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerOps;
import runtime.CompositionLocalMap;
import runtime.ScopeUpdate;

import style.TextAlignment;

import text.TextStyle;

import app.ui.theme.AppTypography;

import ui.Alignments;
import ui.ComposedModifierKt;
import ui.Modifier;

public abstract class StepsCounterKt {
    /**
     * Both callbacks must be non-null or the Kotlin parameter check throws. Bit 1 of defaults
     * replaces the modifier with Modifier.Companion; the other default bits only mark their slots.
     */
    public static final void StepsCounter(Modifier modifier, int stepsGoal, final Function0 onStepsIncrement, final Function0 onStepsDecrement, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onStepsIncrement, "onStepsIncrement");
        Intrinsics.checkNotNullParameter(onStepsDecrement, "onStepsDecrement");
        Composer compositionContext = composer.startRestartGroup(-1943_830_264);
        // Change flags: three bits per parameter
        int modifierDefault = defaults & 1;
        // Slot units are 2, 16, 128 and 1024. A defaulted parameter gets 3 units; otherwise a
        // changed value adds 2 units and an unchanged one adds 1. For example, an unchanged
        // stepsGoal adds 16.
        if (modifierDefault != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            // Callbacks are compared with changedInstance, so only a new instance counts as
            // changed.
            dirty |= compositionContext.changed(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= compositionContext.changed(stepsGoal) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= compositionContext.changedInstance(onStepsIncrement) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= compositionContext.changedInstance(onStepsDecrement) ? 2048 : 1024;
        }
        // 1170 is the unchanged value in all four slots (2 + 16 + 128 + 1024). The body is skipped
        // only when every slot reads unchanged, bit 0 is clear and the composer allows skipping.
        if ((dirty & 5851) != 1170 || !compositionContext.getSkipping()) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            // The column fills the available height with the default fraction, placing its
            // children from the top, centred horizontally.
            Modifier height_size = SizeKt.fillMaxHeight$default(modifier, 0.0F, 1, null);
            Arrangements arrangements = Arrangements.INSTANCE;
            Arrangements.Vertical top_arrangement = arrangements.top();
            Alignments.Companion alignments = Alignments.Companion;
            MeasurePolicy column_policy = ColumnKt.columnMeasurePolicy(top_arrangement, alignments.centerHorizontally(), compositionContext, 6);
            int id = ComposablesKt.getCurrentCompositeKeyHash(compositionContext, 0);
            CompositionLocalMap composition_local = compositionContext.getCurrentCompositionLocalMap();
            Modifier composed_modifier = ComposedModifierKt.materializeModifier(compositionContext, height_size);
            ComposeUiNode.Companion node_companion = ComposeUiNode.Companion;
            Function0 constructor = node_companion.getConstructor();
            // As in the other layouts, a non-UI applier is reported before a node is created or
            // reused.
            if (!(compositionContext.getApplier() instanceof ApplierProvider)) {
                ComposablesKt.invalidApplier();
            }
            compositionContext.startReusableNode();
            if (compositionContext.getInserting()) {
                compositionContext.createNode(constructor);
            } else {
                compositionContext.useNode();
            }
            Composer make_parent_context = ComposerOps.updater(compositionContext);
            ComposerOps.set(make_parent_context, column_policy, node_companion.getSetMeasurePolicy());
            ComposerOps.set(make_parent_context, composition_local, node_companion.getSetResolvedCompositionLocals());
            Function2 set_id = node_companion.getSetCompositeKeyHash();
            // The key hash is applied only when inserting or when it differs from the remembered
            // copy.
            if (make_parent_context.getInserting() || !Intrinsics.areEqual(make_parent_context.rememberedValue(), id)) {
                make_parent_context.updateRememberedValue(id);
                make_parent_context.apply(id, set_id);
            }
            ComposerOps.set(make_parent_context, composed_modifier, node_companion.getSetModifier());
            ColumnScopeInstance column_scope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifier_companion = Modifier.Companion;
            Modifier width_fill_modifier = SizeKt.fillMaxWidth$default(modifier_companion, 0.0F, 1, null);
            Alignments.Vertical vertical_center_alignment = alignments.centerVertically();
            // The row fills the width, centres its children in both directions and becomes the
            // column's first child.
            MeasurePolicy row_policy = RowKt.rowMeasurePolicy(arrangements.center(), vertical_center_alignment, compositionContext, 54);
            int id_row = ComposablesKt.getCurrentCompositeKeyHash(compositionContext, 0);
            CompositionLocalMap composition_local_row = compositionContext.getCurrentCompositionLocalMap();
            Modifier composed_modifier_row = ComposedModifierKt.materializeModifier(compositionContext, width_fill_modifier);
            Function0 constructor_row = node_companion.getConstructor();
            if (!(compositionContext.getApplier() instanceof ApplierProvider)) {
                ComposablesKt.invalidApplier();
            }
            compositionContext.startReusableNode();
            if (compositionContext.getInserting()) {
                compositionContext.createNode(constructor_row);
            } else {
                compositionContext.useNode();
            }
            Composer y = ComposerOps.updater(compositionContext);
            ComposerOps.set(y, row_policy, node_companion.getSetMeasurePolicy());
            ComposerOps.set(y, composition_local_row, node_companion.getSetResolvedCompositionLocals());
            Function2 set_id_row = node_companion.getSetCompositeKeyHash();
            if (y.getInserting() || !Intrinsics.areEqual(y.rememberedValue(), id_row)) {
                y.updateRememberedValue(id_row);
                y.apply(id_row, set_id_row);
            }
            ComposerOps.set(y, composed_modifier_row, node_companion.getSetModifier());
            RowScopeInstance row_scope = RowScopeInstance.INSTANCE;
            // The minus button is enabled only while stepsGoal > 500; at 500 or below it is
            // disabled. Shifting dirty left by 3 moves the onStepsDecrement slot (mask 7168) into
            // the 57344 slot, the fifth parameter where the click is passed; 4096 fills the fourth
            // slot.
            FilledTonalIconButton.drawFilledTonalIconButton(null, stepsGoal > 500, null, ImageResources.painterResource(2131231492, compositionContext, 0), onStepsDecrement, compositionContext, ((dirty << 3) & 57344) | 4096, 5);
            Modifier weight_modifier = RowScope.weight$default(row_scope, modifier_companion, 1.0F, false, 2, null);
            TextAlignment.Companion text_alignment = TextAlignment.Companion;
            int font_weight = text_alignment.center();
            TextStyle text_style = AppTypography.getTitleLarge();
            // The goal is printed as a decimal string with weight 1, so it takes the space between
            // the two buttons.
            TextKt.Text(String.valueOf(stepsGoal), weight_modifier, 0L, 0L, null, null, null, 0L, null, TextAlignment.box(font_weight), 0L, 0, false, 0, 0, null, text_style, compositionContext, 0, 1572864, 65020);
            // The plus button is enabled only while stepsGoal < 20000; at 20,000 it is disabled.
            // Shifting by 6 moves the onStepsIncrement slot (mask 896) into the same 57344 slot.
            FilledTonalIconButton.drawFilledTonalIconButton(null, stepsGoal < 20000, null, ImageResources.painterResource(2131231404, compositionContext, 0), onStepsIncrement, compositionContext, ((dirty << 6) & 57344) | 4096, 5);
            // This endNode closes the row, so the caption that follows becomes the column's second
            // child.
            compositionContext.endNode();
            TextKt.Text("steps per day", SizeKt.fillMaxWidth$default(modifier_companion, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, TextAlignment.box(text_alignment.center()), 0L, 0, false, 0, 0, null, null, compositionContext, 54, 0, 130556);
            // Closes the column node opened first.
            compositionContext.endNode();
        } else {
            compositionContext.skipToGroupEnd();
        }
        ScopeUpdate scope_update = compositionContext.endRestartGroup();
        if (scope_update != null) {
            // The restart lambda captures the modifier after default resolution, or the passed one
            // on the skipped path.
            final Modifier composition_local_adapter = modifier;
            // Re-run this composable on recomposition
            scope_update.updateScope((given0, given1) -> invokeStepsCounter(composition_local_adapter, stepsGoal, onStepsIncrement, onStepsDecrement, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Restart entry point. OR-ing 1 into changed sets bit 0, so the skip test against the even
     * 1170 fails and the body runs; the trailing int is ignored.
     */
    private static final Unit invokeStepsCounter(Modifier modifier, int stepsGoal, Function0 $onStepsIncrement, Function0 $onStepsDecrement, int changed, int defaults, Composer p1, int p2) {
        Intrinsics.checkNotNullParameter($onStepsIncrement, "$onStepsIncrement");
        Intrinsics.checkNotNullParameter($onStepsDecrement, "$onStepsDecrement");
        StepsCounter(modifier, stepsGoal, $onStepsIncrement, $onStepsDecrement, p1, ChangedBits.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
