/*
 * Turns a HabitTask into a habitRow. A layout id is built from a string resource and the task id,
 * and a subtitle from the task's duration and any date it was pushed from. The code also decides
 * whether the push button shows and withholds onClick for day states that should not open
 * anything. habitRow gets defaults 1, so it substitutes an empty modifier for the null it is
 * given. habitTaskItem runs inside a restart group whose scope re-enters through
 * habitTaskItem$lambda$1.
 */
package app.habit.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import app.time.DateFormatter;
import app.time.DurationFormatter;

import com.zalvoza.core.data.model.habits.HabitDotUiType;
import com.zalvoza.core.data.model.habits.HabitTask;

import java.time.LocalDate;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class HabitTaskItemKt {
    public static Unit restartHabitTaskItem(HabitTask task, HabitDotUiType dotUiType, Function1 onClick, Function0 onPushWorkoutClick, int changed, Composer composer, int changedIgnored) {
        return habitTaskItem$lambda$1(task, dotUiType, onClick, onPushWorkoutClick, changed, composer, changedIgnored);
    }

    /**
     * Re-enters habitTaskItem with the force bit set on the saved change flags, after re-checking
     * the four captured non-null arguments.
     */
    private static final Unit habitTaskItem$lambda$1(HabitTask habitTask, HabitDotUiType habitDotUiType, Function1 onClick, Function0 onPushWorkoutClick, int changed, Composer composer, int changedIgnored) {
        Intrinsics.checkNotNullParameter(habitTask, "$habitTask");
        Intrinsics.checkNotNullParameter(habitDotUiType, "$dotUiType");
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        Intrinsics.checkNotNullParameter(onPushWorkoutClick, "$onPushWorkoutClick");
        habitTaskItem(habitTask, habitDotUiType, onClick, onPushWorkoutClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Returns null when the task has neither a duration nor a pushed-from date, so habitRow then
     * shows no subtitle. With a duration and a pushed-from date, the formatted duration comes
     * first and the push note follows. With only the date, the note stands alone after an empty
     * prefix.
     */
    private static final String buildSubtitle(HabitTask habitTask) {
        Number durationSec = habitTask.getDurationSec();
        String text = durationSec != null ? DurationFormatter.INSTANCE.format(durationSec.intValue()) : null;
        LocalDate bumpedFrom = habitTask.getBumpedFrom();
        if (bumpedFrom != null) {
            return (text != null ? text : "") + "\u00b7 Pushed from " + DateFormatter.formatDate(bumpedFrom);
        }
        return text;
    }

    public static final void habitTaskItem(final HabitTask habitTask, final HabitDotUiType habitDotUiType, final Function1 onClick, final Function0 onPushWorkoutClick, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(habitTask, "habitTask");
        Intrinsics.checkNotNullParameter(habitDotUiType, "dotUiType");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onPushWorkoutClick, "onPushWorkoutClick");
        Composer itemComposer = composer.startRestartGroup(1967297880);
        // The string resource is used as a format pattern with the task id as its single argument.
        // This gives a per-task layout id, which also becomes the click view's transition name.
        String layoutId = String.format(StringResources_androidKt.stringResource(2132017679, itemComposer, 0), Arrays.copyOf(new Object[]{habitTask.getId()}, 1));
        Intrinsics.checkNotNullExpressionValue(layoutId, "format(...)");
        // Pushing is offered for an unlogged, not past, bumpable workout that was not pushed already;
        // rest, frozen and unprogrammed days are not clickable
        HabitRowKt.habitRow(null, layoutId, habitTask.getName(), habitTask.getNotesCoach(), buildSubtitle(habitTask),
                habitTask.getWorkoutId() != null && habitTask.getWorkoutLogId() == null
                        && !DateFormatter.isPast(habitTask.getDate()) && Intrinsics.areEqual(habitTask.isBumpAllowed(), Boolean.TRUE)
                        && habitTask.getBumpedFrom() == null,
                habitDotUiType,
                !(habitDotUiType instanceof HabitDotUiType.NotProgrammedDay)
                        && !(habitDotUiType instanceof HabitDotUiType.UpcomingRestDay)
                        && !(habitDotUiType instanceof HabitDotUiType.CompletedRestDay)
                        && !(habitDotUiType instanceof HabitDotUiType.Frozen) ? onClick : null,
                onPushWorkoutClick, itemComposer, changed << 15 & 0xe000000 | 0x200000, 1);
        // A scope is returned only when this call may be recomposed alone. The lambda then
        // re-enters with the same task, dot type, callbacks and original change flags.
        ScopeUpdateScope endScope = itemComposer.endRestartGroup();
        if (endScope != null) {
            endScope.updateScope((restartComposer, changedIgnored) -> restartHabitTaskItem(habitTask, habitDotUiType, onClick, onPushWorkoutClick, changed, (Composer) restartComposer, (Integer) changedIgnored));
        }
    }
}
