/*
 * Builds the two text lines a widget shows for today: a short status and a longer description.
 * Both come from the streak state of the day entry whose date matches the device's current date.
 * Each method scans the day list for that entry, turns the state's enum into a case number through
 * the nested lookup table, and switches on that number. Some cases read today's tasks to show a
 * workout name, a step count or a workout length. When there is no list, no usable entry for today
 * or no state, the default string is returned. formatMinutes turns a task's duration in seconds
 * into the minutes text the description uses.
 */
package app.habit.widget;

import android.content.Context;
import android.content.res.Resources;

import app.widget.SurveyItem;
import app.widget.WidgetStrings;

import com.zalvoza.core.data.model.habits.HabitDay;
import com.zalvoza.core.data.model.habits.HabitDayType;
import com.zalvoza.core.data.model.habits.HabitTask;
import com.zalvoza.core.data.model.habits.HabitType;
import com.zalvoza.core.data.model.habits.StreakState;
import com.zalvoza.core.data.model.widget.WidgetData;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

public abstract class HabitDayTextKt {
    /**
     * Returns at the first decisive entry, checking days in list order. An entry dated today with
     * a null state is skipped, so a later entry with the same date can still decide the text.
     */
    public static final String dayStatusText(Context context, WidgetData widgetData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(widgetData, "widgetData");
        Iterable<HabitDay> habitDays = widgetData.getHabitDays();
        if (habitDays != null) {
            for (HabitDay next : habitDays) {
                // LocalDate.now() reads the system clock in the default time zone on every
                // iteration, so the match follows the device's current date.
                if (Intrinsics.areEqual(next.getDate(), LocalDate.now())) {
                    StreakState state = next.getState();
                    if (state != null) {
                        HabitDayType type = state.getType();
                        // A null type becomes -1. A type this table never set maps to 0, which no
                        // case handles, so it reaches the default branch and throws.
                        int caseNumber = type == null ? -1 : WhenMappings.$EnumSwitchMapping$0[type.ordinal()];
                        int noSteps = 0;
                        switch (caseNumber) {
                            case -1:
                            // Null and UNKNOWN types both fall back to the default status.
                            case 14:
                                {
                                    String string = context.getString(WidgetStrings.STATUS_DEFAULT);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 1:
                                {
                                    String string = context.getString(WidgetStrings.STATUS_WORKOUT_COMPLETED);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 2:
                            case 3:
                            // FROZEN, UPCOMING_REST and COMPLETED_REST (cases 2 to 4 in this
                            // file's table) also show the default status.
                            case 4:
                                {
                                    String string = context.getString(WidgetStrings.STATUS_DEFAULT);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 5:
                            case 6:
                            case 7:
                                {
                                    // For INCOMPLETE_IN_DANGER, INCOMPLETE_BROKEN and
                                    // UPCOMING_WORKOUT, the status is the name of the first task
                                    // that has a workout id. If no task has one, the default is
                                    // used.
                                    for (HabitTask habitTask : next.getHabitTasks()) {
                                        if (habitTask.getWorkoutId() != null) {
                                            return habitTask.getName();
                                        }
                                    }
                                    String string = context.getString(WidgetStrings.STATUS_DEFAULT);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 8:
                                {
                                    // For COMPLETED_STEPS, the first STEPS task supplies the
                                    // performed count. A null count becomes 0, both for choosing
                                    // the plural form and for the number shown.
                                    for (HabitTask habitTask : next.getHabitTasks()) {
                                        if (habitTask.getType() == HabitType.STEPS) {
                                            Resources resources = context.getResources();
                                            int pluralsId = SurveyItem.STEPS_PERFORMED_PLURAL;
                                            Integer nStepsPerformed = habitTask.getNStepsPerformed();
                                            int quantity = nStepsPerformed != null ? nStepsPerformed.intValue() : 0;
                                            Integer nStepsPerformed2 = habitTask.getNStepsPerformed();
                                            // The quantity picks the plural form and the format
                                            // argument fills its placeholder. In English, 1
                                            // selects the "one" form showing 1, and 8000 selects
                                            // the "other" form showing 8000.
                                            String quantityString = resources.getQuantityString(pluralsId, quantity,
                                                    Integer.valueOf(nStepsPerformed2 != null
                                                    ? nStepsPerformed2.intValue() : noSteps));
                                            Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                                            return quantityString;
                                        }
                                    }
                                    String string = context.getString(WidgetStrings.STATUS_DEFAULT);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                                {
                                    // For the four pending step types (INCOMPLETE_BROKEN_STEPS,
                                    // INCOMPLETE_IN_DANGER_STEPS, UPCOMING_STEPS,
                                    // INCOMPLETE_STEPS), the status shows the first STEPS task's
                                    // step target, with 0 for a null target.
                                    for (HabitTask habitTask : next.getHabitTasks()) {
                                        if (habitTask.getType() == HabitType.STEPS) {
                                            Resources resources = context.getResources();
                                            int pluralsId = SurveyItem.STEPS_TARGET_PLURAL;
                                            Integer nStepsTarget = habitTask.getNStepsTarget();
                                            int quantity = nStepsTarget != null ? nStepsTarget.intValue() : 0;
                                            Integer nStepsTarget2 = habitTask.getNStepsTarget();
                                            String quantityString = resources.getQuantityString(pluralsId, quantity,
                                                    Integer.valueOf(nStepsTarget2 != null ? nStepsTarget2.intValue()
                                                    : noSteps));
                                            Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                                            return quantityString;
                                        }
                                    }
                                    String string = context.getString(WidgetStrings.STATUS_DEFAULT);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 13:
                                {
                                    String string = context.getString(WidgetStrings.STATUS_STEPS_AND_WORKOUT_COMPLETED);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            default:
                                // Reached for any type whose table entry stayed at 0, including a
                                // constant that was absent when the table was built.
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                }
            }
        }
        // Reached when the list is null, has no entry dated today, or every entry dated today has
        // a null state.
        String string2 = context.getString(WidgetStrings.STATUS_DEFAULT);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        return string2;
    }

    /**
     * Uses the same day lookup and the same table as dayStatusText, so each case number stands for
     * the same type here; only the returned strings differ.
     */
    public static final String dayDescriptionText(Context context, WidgetData widgetData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(widgetData, "widgetData");
        Iterable<HabitDay> habitDays = widgetData.getHabitDays();
        if (habitDays != null) {
            for (HabitDay next : habitDays) {
                if (Intrinsics.areEqual(next.getDate(), LocalDate.now())) {
                    StreakState state = next.getState();
                    if (state != null) {
                        HabitDayType type = state.getType();
                        switch (type == null ? -1 : WhenMappings.$EnumSwitchMapping$0[type.ordinal()]) {
                            case -1:
                            case 14:
                                {
                                    String string = context.getString(WidgetStrings.DESCRIPTION_DEFAULT);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 1:
                                {
                                    String string = context.getString(WidgetStrings.DESCRIPTION_WORKOUT_COMPLETED);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 2:
                            case 3:
                            case 4:
                                {
                                    String string = context.getString(WidgetStrings.DESCRIPTION_DEFAULT);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 5:
                            case 6:
                            case 7:
                                {
                                    // For the three workout-related types, the first task with a
                                    // workout id supplies a duration. That duration fills the
                                    // description template through formatMinutes, which may be an
                                    // empty string.
                                    for (HabitTask habitTask : next.getHabitTasks()) {
                                        if (habitTask.getWorkoutId() != null) {
                                            String string = context.getString(WidgetStrings.DESCRIPTION_WORKOUT_DURATION);
                                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                            // String.format uses the default locale. Arrays.copyOf
                                            // only produces the one-element varargs array.
                                            String str = String.format(string,
                                                    Arrays.copyOf(new Object[]{formatMinutes(habitTask.getDurationSec())}, 1));
                                            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
                                            return str;
                                        }
                                    }
                                    String string = context.getString(WidgetStrings.DESCRIPTION_DEFAULT);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 8:
                                {
                                    // The step cases here return fixed strings and read no task
                                    // data.
                                    String string = context.getString(WidgetStrings.DESCRIPTION_STEPS_COMPLETED);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                                {
                                    String string = context.getString(WidgetStrings.DESCRIPTION_STEPS_PENDING);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            case 13:
                                {
                                    String string = context.getString(WidgetStrings.DESCRIPTION_STEPS_AND_WORKOUT_COMPLETED);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                    return string;
                                }
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                }
            }
        }
        // Reached under the same conditions as the fallback in dayStatusText.
        String string3 = context.getString(WidgetStrings.DESCRIPTION_DEFAULT);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        return string3;
    }

    /**
     * Keeps only the minutes within the current hour: % 3600 drops whole hours, then / 60 drops
     * leftover seconds. For example, 3900 s gives 300 / 60 = 5, producing "5 minutes", and 5400 s
     * gives 30. Both 3600 s and 59 s give 0.
     */
    public static final String formatMinutes(Integer seconds) {
        Integer numValueOf;
        if (seconds != null) {
            numValueOf = seconds.intValue() % 3600 / 60;
        } else {
            numValueOf = null;
        }
        String str;
        // Null input, a zero result and a negative result all give an empty string. Java's % keeps
        // the sign, so -61 s gives -1 and never reaches the format branch.
        if (numValueOf != null && numValueOf.intValue() > 0) {
            // The wording is a fixed English string, not a resource, so it is not localized.
            str = String.format("%d minutes", Arrays.copyOf(new Object[]{numValueOf}, 1));
            Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        } else {
            str = "";
        }
        return str;
    }

    // Maps HabitDayType ordinals to the case numbers of the text switches.
    public abstract static class WhenMappings {
        /**
         * Indexed by HabitDayType ordinal. Each entry is the case number this file's switches use,
         * or 0 where nothing was set.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized from the enum's constant count when the class loads, so every ordinal is a
            // valid index. All entries start at 0.
            int[] mapping = new int[HabitDayType.values().length];
            try {
                // Each assignment sits in its own try. A constant missing at runtime throws
                // NoSuchFieldError only for its own line, leaving that entry at 0 while the rest
                // are still set.
                mapping[HabitDayType.COMPLETED_WORKOUT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.FROZEN.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.UPCOMING_REST.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.COMPLETED_REST.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.INCOMPLETE_IN_DANGER.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.INCOMPLETE_BROKEN.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.UPCOMING_WORKOUT.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.COMPLETED_STEPS.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.INCOMPLETE_BROKEN_STEPS.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.INCOMPLETE_IN_DANGER_STEPS.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.UPCOMING_STEPS.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.INCOMPLETE_STEPS.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.COMPLETED_STEPS_AND_WORKOUT.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                // UNKNOWN gets 14, which both text methods treat the same as a null type.
                mapping[HabitDayType.UNKNOWN.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            // These numbers differ from the table in HabitWeekKt, so case numbers cannot be copied
            // between the two files.
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
