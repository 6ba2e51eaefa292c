/*
 * Draws the small status icon that marks one HabitDotUiType value. A Habit value is tinted by its
 * task's HabitType and picks one of two icons depending on whether the task has a completion date.
 * Each singleton state maps to a fixed icon, and two of them also get a fixed color tint. Every
 * branch opens and closes its own replace group. The whole call sits in a restart group, and that
 * group's scope calls back into habitDotIcon through restartHabitDotIcon when this icon is
 * recomposed by itself.
 */
package app.habit.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.ColorResources_androidKt;

import app.buttons.MediatorHelper;

import com.zalvoza.core.data.model.habits.HabitDotUiType;
import com.zalvoza.core.data.model.habits.HabitType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class HabitDotIconKt {
    /**
     * Public restart entry used by the scope registered at the end of habitDotIcon. It forwards to
     * the private helper, which does not use the final argument.
     */
    public static Unit restartHabitDotIcon(HabitDotUiType dotUiType, int changed, Composer composer, int changedIgnored) {
        return habitDotIcon$lambda$7(dotUiType, changed, composer, changedIgnored);
    }

    /**
     * Re-runs habitDotIcon with the captured dot type. Setting bit 1 on the saved change flags
     * before updateChangedFlags forces the call, so the runtime does not skip it as unchanged.
     */
    private static final Unit habitDotIcon$lambda$7(HabitDotUiType habitDotUiType, int changed, Composer composer, int changedIgnored) {
        Intrinsics.checkNotNullParameter(habitDotUiType, "$dotUiType");
        habitDotIcon(habitDotUiType, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void habitDotIcon(final HabitDotUiType habitDotUiType, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(habitDotUiType, "dotUiType");
        // Opens this composable's restart group. The matching endRestartGroup at the end must be
        // reached on every path that returns normally, or the composer's group stack is left
        // unbalanced.
        Composer iconComposer = composer.startRestartGroup(2098431256);
        // Only Habit carries data, its task, so only this case is matched by type. Every other
        // case below is a singleton matched by equality.
        if (habitDotUiType instanceof HabitDotUiType.Habit) {
            iconComposer.startReplaceGroup(1788001616);
            HabitDotUiType.Habit habit = (HabitDotUiType.Habit) habitDotUiType;
            HabitType type = habit.getHabitTask().getType();
            // Dot color by habit type
            long dotColor;
            // Each case reads its color inside its own replace group, so a task whose type changes
            // gets its slot replaced rather than reused. Any HabitType not listed here falls to
            // the default color resource.
            switch (type) {
                case NUTRITION:
                    iconComposer.startReplaceGroup(-1466340731);
                    dotColor = ColorResources_androidKt.colorResource(2131099777, iconComposer, 0);
                    iconComposer.endReplaceGroup();
                    break;
                case MOVEMENT:
                    iconComposer.startReplaceGroup(-1466337884);
                    dotColor = ColorResources_androidKt.colorResource(2131099764, iconComposer, 0);
                    iconComposer.endReplaceGroup();
                    break;
                case RECOVERY:
                    iconComposer.startReplaceGroup(-1466335068);
                    dotColor = ColorResources_androidKt.colorResource(2131099790, iconComposer, 0);
                    iconComposer.endReplaceGroup();
                    break;
                case MINDFULNESS:
                    iconComposer.startReplaceGroup(-1466332153);
                    dotColor = ColorResources_androidKt.colorResource(2131099761, iconComposer, 0);
                    iconComposer.endReplaceGroup();
                    break;
                case PROGRESS_METRIC_MEASUREMENT:
                    iconComposer.startReplaceGroup(-1466328636);
                    dotColor = ColorResources_androidKt.colorResource(2131099787, iconComposer, 0);
                    iconComposer.endReplaceGroup();
                    break;
                default:
                    iconComposer.startReplaceGroup(-1466326272);
                    dotColor = ColorResources_androidKt.colorResource(2131099770, iconComposer, 0);
                    iconComposer.endReplaceGroup();
                    break;
            }
            // A non-null completion date selects the completed icon, otherwise the incomplete one.
            // Both are tinted with dotColor, which is boxed into a Color because the helper takes
            // the tint as an object.
            if (habit.getHabitTask().getDateCompleted() != null) {
                iconComposer.startReplaceGroup(1788645796);
                MediatorHelper.icon(2131231387, null, Color.box_impl(dotColor), iconComposer, 0, 2);
                iconComposer.endReplaceGroup();
            } else {
                iconComposer.startReplaceGroup(1788757613);
                MediatorHelper.icon(2131231384, null, Color.box_impl(dotColor), iconComposer, 0, 2);
                iconComposer.endReplaceGroup();
            }
            // Closes the replace group opened for the whole Habit branch, after the inner color
            // and icon groups have already been closed.
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.MissedWorkout.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466314072);
            // From here on, branches pass no tint, so the icon keeps whatever default coloring the
            // helper applies.
            MediatorHelper.icon(2131231393, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.StreakInDanger.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466311032);
            MediatorHelper.icon(2131231395, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.CompletedWorkout.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466307926);
            MediatorHelper.icon(2131231394, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.CompletedRestDay.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466304760);
            // CompletedRestDay uses the same drawable as a completed Habit, but without the
            // habit-type tint.
            MediatorHelper.icon(2131231387, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.UpcomingWorkout.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466301686);
            MediatorHelper.icon(2131231396, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.FrozenWorkout.INSTANCE) || Intrinsics.areEqual(habitDotUiType, HabitDotUiType.Frozen.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466297632);
            MediatorHelper.icon(2131231385, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.CheckedItem.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466294859);
            // One of only two singleton branches with an explicit tint. The color resource is
            // resolved during composition, so it follows the current configuration.
            MediatorHelper.icon(2131231429, null, Color.box_impl(ColorResources_androidKt.colorResource(2131099800, iconComposer, 0)), iconComposer, 0, 2);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.CompletedSteps.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466289433);
            MediatorHelper.icon(2131231390, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.CompletedStepsAndWorkout.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466286114);
            MediatorHelper.icon(2131231383, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.IncompleteBrokenSteps.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466283163);
            MediatorHelper.icon(2131231389, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.IncompleteInDangerSteps.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466279931);
            MediatorHelper.icon(2131231391, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.IncompleteSteps.INSTANCE)) {
            iconComposer.startReplaceGroup(-1466276953);
            MediatorHelper.icon(2131231392, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.NotProgrammedDay.INSTANCE) || Intrinsics.areEqual(habitDotUiType, HabitDotUiType.UpcomingRestDay.INSTANCE)) {
            iconComposer.startReplaceGroup(1790190371);
            MediatorHelper.icon(2131231388, null, null, iconComposer, 0, 6);
            iconComposer.endReplaceGroup();
        } else if (Intrinsics.areEqual(habitDotUiType, HabitDotUiType.UnCheckedItem.INSTANCE)) {
            iconComposer.startReplaceGroup(1790308481);
            // UnCheckedItem reuses the drawable of an incomplete Habit and the color resource of
            // the default Habit branch. It therefore looks the same as an unfinished habit of an
            // unlisted type.
            MediatorHelper.icon(2131231384, null, Color.box_impl(ColorResources_androidKt.colorResource(2131099770, iconComposer, 0)), iconComposer, 0, 2);
            iconComposer.endReplaceGroup();
        } else {
            // Any HabitDotUiType not matched above lands here. The group is closed before
            // NoWhenBranchMatchedException is thrown, so a new subtype without a branch fails
            // during composition instead of drawing nothing.
            iconComposer.startReplaceGroup(-1466343254);
            iconComposer.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
        }
        // endRestartGroup returns a scope only when the runtime may need to recompose this call on
        // its own. The registered lambda then re-enters with the same dotUiType and the original
        // change flags.
        ScopeUpdateScope endScope = iconComposer.endRestartGroup();
        if (endScope != null) {
            endScope.updateScope((restartComposer, changedIgnored) -> restartHabitDotIcon(habitDotUiType, changed, (Composer) restartComposer, (Integer) changedIgnored));
        }
    }
}
