/*
 * Builds a full-screen action step: a padded column whose weighted upper part is a lazy list of an
 * icon, a title and a subtitle, and whose lower part stacks a primary button and an optional
 * secondary text button. ActionButtons folds per-parameter change flags and skips its body when
 * nothing changed. Otherwise it emits both column nodes by hand and registers invokeActionButtons
 * to re-run it. ActionsLazyColumn fills the list with ActionIconItem, ActionTitleItem and
 * ActionSubtitleItem in that order, and noop serves as the default secondary click.
 */
package app.steps;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;

import buttons.PrimaryButton;
import app.buttons.TextIconButton;

import composable.ComposableLambdaKt;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import intrinsics.Intrinsics;

import kotlin.Unit;

import layout.Arrangements;
import layout.ColumnKt;
import layout.ColumnScope;
import layout.ColumnScopeInstance;

import lazy.LazyDslKt;
import lazy.LazyListScope;

import measure.MeasurePolicy;

import resources.StringResources;

import runtime.ApplierProvider;
import runtime.ChangedBits;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.ComposerOps;
import runtime.CompositionLocalMap;
import runtime.ScopeUpdate;

import ui.Alignments;
import ui.ComposedModifierKt;
import ui.Modifier;

import unit.Dimens;

public abstract class ActionsKt {
    /**
     * changed carries the caller's per-slot flags and defaults is a bit mask of omitted
     * parameters. Only bits 1, 32 and 128 substitute values (Modifier.Companion, false and noop);
     * the other default bits only mark their slots. A null on_action_click fails the Kotlin
     * parameter check before any composition starts.
     */
    public static final void ActionButtons(Modifier modifier, int title_resource, int subtitle_resource, int icon_resource, int label_resource, boolean show_label, Function0 on_action_click, Function0 on_secondary_click, Composer composer, int changed, int defaults) {
        int labels = changed;
        Intrinsics.checkNotNullParameter(on_action_click, "onActionClick");
        Composer compositionContext = composer.startRestartGroup(-80_310_653);
        // Change flags: three bits per parameter
        int modifierDefault = defaults & 1;
        // Each parameter owns a three-bit slot. A defaulted parameter gets 3 units. Otherwise,
        // only when the caller left the slot at zero, the composer comparison adds 2 units for
        // changed or 1 for unchanged. For title_resource the unit is 16, so a changed title adds
        // 32 and an unchanged one adds 16.
        if (modifierDefault != 0) {
            labels = changed | 6;
        } else if ((changed & 14) == 0) {
            labels |= compositionContext.changed(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            labels |= 48;
        } else if ((changed & 112) == 0) {
            labels |= compositionContext.changed(title_resource) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            labels |= 384;
        } else if ((changed & 896) == 0) {
            labels |= compositionContext.changed(subtitle_resource) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            labels |= 3072;
        } else if ((changed & 7168) == 0) {
            labels |= compositionContext.changed(icon_resource) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            labels |= 24_576;
        } else if ((changed & 57344) == 0) {
            labels |= compositionContext.changed(label_resource) ? 16_384 : 8_192;
        }
        int remember_restart = defaults & 32;
        if (remember_restart != 0) {
            labels |= 196_608;
        } else if ((changed & 458752) == 0) {
            labels |= compositionContext.changed(show_label) ? 131_072 : 65_536;
        }
        int next_index = defaults & 64;
        if (next_index != 0) {
            labels |= 1_572_864;
        } else if ((changed & 3670016) == 0) {
            // Both click callbacks are compared with changedInstance, by instance rather than by
            // value, so a new lambda object counts as changed even if it behaves the same.
            labels |= compositionContext.changedInstance(on_action_click) ? 1048_576 : 524_288;
        }
        int background_color = defaults & 128;
        Function0 on_secondary_click_restartable = on_secondary_click;
        if (background_color != 0) {
            labels |= 12_582_912;
        } else if ((changed & 29_360_128) == 0) {
            labels |= compositionContext.changedInstance(on_secondary_click_restartable) ? 8_388_608 : 4_194_304;
        }
        Modifier most_negative_value_modifier;
        // 4,793,490 is the sum of the unchanged value in all eight slots (2 + 16 + 128 + 1,024 +
        // 8,192 + 65,536 + 524,288 + 4,194,304). The body is skipped only when every slot reads
        // unchanged, bit 0 is clear and the composer allows skipping.
        if ((23_967_451 & labels) != 4_793_490 || !compositionContext.getSkipping()) {
            // Defaults are resolved only on the running path, and the resolved values are what the
            // restart lambda later captures.
            if (modifierDefault != 0) {
                most_negative_value_modifier = Modifier.Companion;
            } else {
                most_negative_value_modifier = modifier;
            }
            if (remember_restart != 0) {
                show_label = false;
            }
            if (background_color != 0) {
                on_secondary_click_restartable = () -> noop();
            }
            // The outer column fills the available size with 16 dp padding on every side, centring
            // its children vertically and aligning them to the start.
            Modifier aligned_remember_slot_table = SizeKt.fillMaxSize$default(most_negative_value_modifier, 0.0F, 1, null);
            Modifier composable_call_result_info = PaddingKt.padding(aligned_remember_slot_table, Dimens.dp(16));
            Arrangements arrangements = Arrangements.INSTANCE;
            Arrangements.Vertical local_params = arrangements.center();
            Alignments.Companion alignments = Alignments.Companion;
            MeasurePolicy layout_scope_instance = ColumnKt.columnMeasurePolicy(local_params, alignments.start(), compositionContext, 54);
            int root_measure_policy = ComposablesKt.getCurrentCompositeKeyHash(compositionContext, 0);
            CompositionLocalMap parent_composition_local = compositionContext.getCurrentCompositionLocalMap();
            Modifier side_wrappers_list_size = ComposedModifierKt.materializeModifier(compositionContext, composable_call_result_info);
            ComposeUiNode.Companion node_companion = ComposeUiNode.Companion;
            Function0 policy_function = node_companion.getConstructor();
            // A layout node needs the UI applier; any other applier is reported through
            // invalidApplier before a node is touched.
            if (!(compositionContext.getApplier() instanceof ApplierProvider)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a fresh node is built from the constructor. On later passes the
            // existing node at this position is reused.
            compositionContext.startReusableNode();
            if (compositionContext.getInserting()) {
                compositionContext.createNode(policy_function);
            } else {
                compositionContext.useNode();
            }
            Composer finish_current_operation = ComposerOps.updater(compositionContext);
            ComposerOps.set(finish_current_operation, layout_scope_instance, node_companion.getSetMeasurePolicy());
            ComposerOps.set(finish_current_operation, parent_composition_local, node_companion.getSetResolvedCompositionLocals());
            Function2 set_key_hash = node_companion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the remembered copy, so an unchanged hash costs no node update.
            if (finish_current_operation.getInserting() || !Intrinsics.areEqual(finish_current_operation.rememberedValue(), root_measure_policy)) {
                finish_current_operation.updateRememberedValue(root_measure_policy);
                finish_current_operation.apply(root_measure_policy, set_key_hash);
            }
            // The materialised modifier is set last, after measure policy, locals and key hash.
            ComposerOps.set(finish_current_operation, side_wrappers_list_size, node_companion.getSetModifier());
            ColumnScopeInstance measure_policy_buckets = ColumnScopeInstance.INSTANCE;
            Modifier.Companion look_value = Modifier.Companion;
            // Weight 1 lets the lazy list take all height left over after the button column, which
            // keeps the buttons at the bottom.
            Modifier weight_modifier = ColumnScope.weight$default(measure_policy_buckets, look_value, 1.0F, false, 2, null);
            Alignments.Horizontal horizontal_start_alignment = alignments.start();
            Arrangements.Vertical top_arrangement = arrangements.top();
            compositionContext.startReplaceGroup(-472239956);
            // The list content is rebuilt when any of icon, modifier, title or subtitle reported
            // changed. For example, a changed icon leaves 2048 in the 7168 slot, so keys_changed
            // becomes 1.
            int keys_changed = ((labels & 7168) == 2048 ? 1 : 0) | ((labels & 14) == 4 ? 1 : 0) | ((labels & 112) == 32 ? 1 : 0)
                    | ((labels & 896) == 256 ? 1 : 0);
            Object remembered = compositionContext.rememberedValue();
            // An empty slot means first composition, so the lambda is created even when no key
            // changed.
            if (keys_changed != 0 || remembered == Composer.Companion.getEmpty()) {
                final Modifier image_modifier = most_negative_value_modifier;
                // The lambda captures the resolved outer modifier and passes it on as the icon
                // image's modifier.
                remembered = (Function1) given0 -> ActionsLazyColumn(icon_resource, image_modifier, title_resource, subtitle_resource, (LazyListScope) given0);
                compositionContext.updateRememberedValue(remembered);
            }
            Function1 lazy_content = (Function1) remembered;
            compositionContext.endReplaceGroup();
            LazyDslKt.LazyColumn(weight_modifier, null, null, false, top_arrangement, horizontal_start_alignment, null, false, lazy_content, compositionContext, 221184, 206);
            // The button column opens while the outer node is still open, so it becomes the outer
            // column's second child after the lazy list.
            MeasurePolicy row_policy = ColumnKt.columnMeasurePolicy(arrangements.bottom(), alignments.centerHorizontally(), compositionContext, 6);
            int size_benchmark = ComposablesKt.getCurrentCompositeKeyHash(compositionContext, 0);
            CompositionLocalMap composition_to_compose = compositionContext.getCurrentCompositionLocalMap();
            Modifier change_detector_test_converted = ComposedModifierKt.materializeModifier(compositionContext, look_value);
            Function0 test_content_text = node_companion.getConstructor();
            if (!(compositionContext.getApplier() instanceof ApplierProvider)) {
                ComposablesKt.invalidApplier();
            }
            compositionContext.startReusableNode();
            if (compositionContext.getInserting()) {
                compositionContext.createNode(test_content_text);
            } else {
                compositionContext.useNode();
            }
            Composer next_index_map_item_count = ComposerOps.updater(compositionContext);
            ComposerOps.set(next_index_map_item_count, row_policy, node_companion.getSetMeasurePolicy());
            ComposerOps.set(next_index_map_item_count, composition_to_compose, node_companion.getSetResolvedCompositionLocals());
            Function2 empty_function = node_companion.getSetCompositeKeyHash();
            if (next_index_map_item_count.getInserting() || !Intrinsics.areEqual(next_index_map_item_count.rememberedValue(), size_benchmark)) {
                next_index_map_item_count.updateRememberedValue(size_benchmark);
                next_index_map_item_count.apply(size_benchmark, empty_function);
            }
            ComposerOps.set(next_index_map_item_count, change_detector_test_converted, node_companion.getSetModifier());
            // Mask 7 marks start, top and end as defaulted, so only the 8 dp bottom padding is
            // given explicitly.
            Modifier CompositionLocal_adapter = PaddingKt.padding$default(look_value, 0.0F, 0.0F, 0.0F, Dimens.dp(8), 7, null);
            // Shifting by 12 moves the label_resource slot (bits 13–15) down to bits 1–3.
            // stringResource therefore receives that slot under mask 14.
            int composition_local_adapter = labels >> 12;
            // labels >> 9 moves the on_action_click slot (bits 19–21) into the 7168 slot, the
            // fourth parameter of drawPrimaryButton where the click is passed; the first slot is
            // fixed at 6.
            PrimaryButton.drawPrimaryButton(CompositionLocal_adapter, StringResources.stringResource(label_resource, compositionContext, composition_local_adapter & 14), false, on_action_click, compositionContext, (labels >> 9 & 7_168) | 6, 4);
            // The replace group brackets the optional button, so switching show_label inserts or
            // removes only this group and leaves the surrounding slots aligned.
            compositionContext.startReplaceGroup(-1_705_215_700);
            if (show_label) {
                // The earlier shift by 12 also brings the on_secondary_click slot (bits 22–24)
                // into the 7168 slot, matching the click as the fourth parameter of
                // drawTextIconButton.
                TextIconButton.drawTextIconButton(null, StringResources.stringResource(2132_017_795, compositionContext, 0), false, on_secondary_click_restartable, compositionContext, (composition_local_adapter & 7_168) | 0, 5);
            }
            compositionContext.endReplaceGroup();
            // The first endNode closes the button column and the second closes the outer column.
            // The order must mirror how the nodes were started.
            compositionContext.endNode();
            compositionContext.endNode();
        } else {
            // On the skipped path the passed modifier is kept unchanged for the restart lambda.
            compositionContext.skipToGroupEnd();
            most_negative_value_modifier = modifier;
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise the scope is
        // given a lambda that calls ActionButtons again with the captured arguments.
        ScopeUpdate scope_update = compositionContext.endRestartGroup();
        if (scope_update != null) {
            final Modifier composition_local_adapter = most_negative_value_modifier;
            final boolean min = show_label;
            final Function0 size_function = on_secondary_click_restartable;
            // Re-run this composable on recomposition
            scope_update.updateScope((given0, given1) -> invokeActionButtons(composition_local_adapter, title_resource, subtitle_resource, icon_resource, label_resource, min, on_action_click, size_function, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Default secondary click: it does nothing and returns Unit.
     */
    private static final Unit noop() {
        return Unit.INSTANCE;
    }

    /**
     * Adds exactly three items in fixed order: icon, title, subtitle. Mask 3 on item$default
     * leaves the first two item arguments, passed as null, to their defaults.
     */
    private static final Unit ActionsLazyColumn(int icon_resource, Modifier modifier, int title_resource, int subtitle_resource, LazyListScope $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$this$LazyColumn");
        LazyListScope.item$default($receiver, null, null, ComposableLambdaKt.composableLambdaInstance(-1524296435, true, new ActionIconItem(icon_resource, modifier)), 3, null);
        LazyListScope.item$default($receiver, null, null, ComposableLambdaKt.composableLambdaInstance(-1664451324, true, new ActionTitleItem(title_resource)), 3, null);
        LazyListScope.item$default($receiver, null, null, ComposableLambdaKt.composableLambdaInstance(164755013, true, new ActionSubtitleItem(subtitle_resource)), 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. OR-ing 1 into changed sets bit 0. Because the skip target 4,793,490 is
     * even, the skip test then fails and the body runs again. The trailing int is ignored, and
     * defaults is passed as is, so defaulted parameters are resolved again.
     */
    private static final Unit invokeActionButtons(Modifier modifier, int title_resource, int subtitle_resource, int icon_resource, int label_resource, boolean min, Function0 $onActionClick, Function0 size_function, int changed, int defaults, Composer p1, int p2) {

        Intrinsics.checkNotNullParameter($onActionClick, "$onActionClick");

        ActionButtons(modifier, title_resource, subtitle_resource, icon_resource, label_resource, min, $onActionClick, size_function, p1, ChangedBits.updateChangedFlags(changed | 1), defaults);

        return Unit.INSTANCE;
    }

}
