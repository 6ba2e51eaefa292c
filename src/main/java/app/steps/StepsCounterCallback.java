/*
 * Holds a full argument set for SelectionStepper.createSelectionStepper as final fields and
 * replays it when invoked as a two-argument function. The composer and the flag value arrive at
 * call time; every other value is fixed at construction. Nothing is checked or transformed in
 * between, so the stored values, including the flag words, reach the call exactly as given. The
 * same object can be invoked any number of times with the same arguments.
 */
package app.steps;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;

import runtime.Composer;

import ui.Modifier;

public final class StepsCounterCallback implements Function2 {
    public final Modifier modifier;
    public final int imageRes;
    public final int titleRes;
    public final int subtitleRes;
    public final int actionLabelRes;
    public final int stepType;
    public final Integer selectedIndex;
    public final boolean showSecondaryAction;
    public final List selectionOptions;
    public final Function1 onSelectionClick;
    public final int stepsGoal;
    public final Function0 onActionClick;
    public final Function0 onStepsIncrement;
    public final Function0 onStepsDecrement;
    /**
     * changed, changed1 and defaults are the flag and default-mask words for the replayed call and
     * are forwarded untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public StepsCounterCallback(final Modifier modifier, final int imageRes, final int titleRes, final int subtitleRes, final int actionLabelRes, final int stepType, final Integer selectedIndex, final boolean showSecondaryAction, final List selectionOptions, final Function1 onSelectionClick, final int stepsGoal, final Function0 onActionClick, final Function0 onStepsIncrement, final Function0 onStepsDecrement, final int changed, final int changed1, final int defaults) {
        this.modifier = modifier;
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.actionLabelRes = actionLabelRes;
        this.stepType = stepType;
        this.selectedIndex = selectedIndex;
        this.showSecondaryAction = showSecondaryAction;
        this.selectionOptions = selectionOptions;
        this.onSelectionClick = onSelectionClick;
        this.stepsGoal = stepsGoal;
        this.onActionClick = onActionClick;
        this.onStepsIncrement = onStepsIncrement;
        this.onStepsDecrement = onStepsDecrement;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composer, final Object changedValue) {
        // The first argument must be a Composer and the second an Integer, or the casts fail
        // before the call. The result of createSelectionStepper is returned as is.
        return SelectionStepper.createSelectionStepper(this.modifier, this.imageRes, this.titleRes, this.subtitleRes, this.actionLabelRes, this.stepType, this.selectedIndex, this.showSecondaryAction, this.selectionOptions, this.onSelectionClick, this.stepsGoal, this.onActionClick, this.onStepsIncrement, this.onStepsDecrement, this.changed, this.changed1, this.defaults, (Composer) composer, (Integer) changedValue);
    }
}
