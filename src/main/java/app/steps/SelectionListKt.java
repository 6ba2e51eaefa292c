/*
 * Renders a vertical run of option buttons, one per list entry, each preceded by a 16 dp spacer.
 * The entry whose index equals numSelected gets the selected colours. A click reports its index
 * through onSelectionClick, using a click lambda remembered per item. After the loop, the function
 * registers invokeSelectionList to run it again on recomposition. No skip test exists here, so
 * every recomposition redraws all items.
 */
package app.steps;

import androidx.compose.foundation.layout.SizeKt;

import app.buttons.OutlinedIconButton;

import collections.CollectionsKt;

import com.zalvoza.lorlera.ui.onboarding.steps.DailyStepsGoalViewModel;

import functions.Function0;
import functions.Function1;

import intrinsics.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import layout.SpacerKt;

import material3.ButtonColors;

import runtime.ChangedBits;
import runtime.Composer;
import runtime.ScopeUpdate;

import app.ui.theme.CardComponents;

import ui.Modifier;

import unit.Dimens;

public abstract class SelectionListKt {
    /**
     * Every element of selectionOptions must be a DailyStepsGoalViewModel.SelectionOption or the
     * cast inside the loop fails. A null numSelected leaves all items unselected. An empty list
     * emits nothing but the restart group.
     */
    public static final void SelectionList(Modifier modifier, final Integer numSelected, final List selectionOptions, final Function1 onSelectionClick, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(selectionOptions, "selectionOptions");
        Intrinsics.checkNotNullParameter(onSelectionClick, "onSelectionClick");
        Composer compositionContext = composer.startRestartGroup(8483705);
        int modifierDefault = defaults & 1;
        Modifier levels_adapter = modifier;
        if (modifierDefault != 0) {
            levels_adapter = Modifier.Companion;
        }
        Iterator item_rename = selectionOptions.iterator();
        int value_rename = 0;
        while (item_rename.hasNext()) {
            Object wraparound_rename = item_rename.next();
            int condition_rename = value_rename + 1;
            // The index is counted by hand. If it ever wraps below zero, throwIndexOverflow aborts
            // rather than handing out a negative index.
            if (value_rename < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            DailyStepsGoalViewModel.SelectionOption option = (DailyStepsGoalViewModel.SelectionOption) wraparound_rename;
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, Dimens.dp(16)), compositionContext, 6);
            // Example: with numSelected 2, only the third option (index 2) gets the selected
            // button colours.
            final boolean is_selected = numSelected != null && numSelected == value_rename;
            ButtonColors button_colors = CardComponents.buttonColors(is_selected, compositionContext, 0);
            String item = option.getText();
            compositionContext.startReplaceGroup(-419_270_918);
            boolean listener_changed = false;
            // The listener counts as changed when the caller's flags for its slot (mask 7168)
            // already say so, or when they leave it open and the composer sees a different value.
            if ((((changed & 7168) ^ 3072) <= 2048 || !compositionContext.changed(onSelectionClick)) && (changed & 3072) != 2048) {
                listener_changed = false;
            } else {
                listener_changed = true;
            }
            // The remembered click is rebuilt when the listener or this item's index changed, or
            // on first composition when the slot is empty.
            boolean invalid = (listener_changed | compositionContext.changed(value_rename));
            Object remembered = compositionContext.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                final int index = value_rename;
                // The index is copied into a final local so each lambda reports its own position,
                // not the loop counter's later value.
                remembered = (Function0) () -> onSelectionItemClick(onSelectionClick, index);
                compositionContext.updateRememberedValue(remembered);
            }
            Function0 on_click = (Function0) remembered;
            compositionContext.endReplaceGroup();
            // Only the modifier slot (changed & 14) is forwarded. The same resolved modifier is
            // applied to every button.
            OutlinedIconButton.drawOutlinedIconButton(levels_adapter, item, button_colors, false, on_click, compositionContext, changed & 14, 8);
            value_rename = condition_rename;
        }
        ScopeUpdate scope_update = compositionContext.endRestartGroup();
        if (scope_update != null) {
            final Modifier composition_local_adapter = levels_adapter;
            // The restart lambda captures the resolved modifier, so a defaulted modifier is passed
            // on as Modifier.Companion.
            scope_update.updateScope((given0, given1) -> invokeSelectionList(composition_local_adapter, numSelected, selectionOptions, onSelectionClick, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    private static final Unit onSelectionItemClick(Function1 $onSelectionClick, int $index) {
        Intrinsics.checkNotNullParameter($onSelectionClick, "$onSelectionClick");
        $onSelectionClick.invoke($index);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. It re-runs SelectionList with bit 0 OR-ed into the flags and the
     * default mask unchanged; the trailing int is ignored.
     */
    private static final Unit invokeSelectionList(Modifier modifier, Integer numSelected, List $selectionOptions, Function1 $onSelectionClick, int changed, int defaults, Composer p1, int p2) {
        Intrinsics.checkNotNullParameter($selectionOptions, "$selectionOptions");
        Intrinsics.checkNotNullParameter($onSelectionClick, "$onSelectionClick");
        SelectionList(modifier, numSelected, $selectionOptions, $onSelectionClick, p1, ChangedBits.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
