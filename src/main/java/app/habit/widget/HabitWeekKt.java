/*
 * Draws a week strip for the widget: seven cells in a row, each showing a short letter label above
 * a 24dp status icon for one day. weekRow reads the day list from the widget data and hands
 * entries 0 through 6 to dayCell. A missing list gives every cell a null day. dayCell colors the
 * label by whether the day is today and picks the icon from the day's streak type through the
 * nested lookup table, which numbers types differently from the table behind the text lines. Both
 * composables open a restart group and register a callback that calls them again with their
 * captured arguments.
 */
package app.habit.widget;

import app.widget.WidgetIcons;

import com.zalvoza.core.data.model.habits.HabitDay;
import com.zalvoza.core.data.model.habits.HabitDayType;
import com.zalvoza.core.data.model.habits.StreakState;
import com.zalvoza.core.data.model.widget.WidgetData;

import compose.ComposableLambdaFactory;

import functions.Function3;

import intrinsics.Intrinsics;

import java.time.LocalDate;
import java.util.List;

import lang.NoWhenBranchMatchedException;
import lang.Unit;

import layout.Arrangement;
import layout.ColumnKt;
import layout.ColumnScope;
import layout.PaddingKt;
import layout.RowKt;
import layout.RowScope;
import layout.SizeKt;

import runtime.ChangedBits;
import runtime.Composer;
import runtime.ScopeUpdate;

import text.TextKt;

import theme.Palette;

import ui.IconKt;
import ui.Modifier;

import unit.Dimens;

public abstract class HabitWeekKt {
    // Called by the restart scope to recompose weekRow.
    public static Unit weekRowRestart(Modifier modifier, WidgetData widgetData, int changed, int defaults, Composer composer, int force) {
        // Forwards to the private body. The force argument is not used on this path.
        return weekRow$lambda$8(modifier, widgetData, changed, defaults, composer, force);
    }

    // Called by the restart scope to recompose dayCell.
    public static Unit dayCellRestart(Modifier modifier, String str, HabitDay habitDay, int changed, Composer composer, int force) {
        // Like weekRowRestart, this passes force along but nothing uses it.
        return dayCell$lambda$17(modifier, str, habitDay, changed, composer, force);
    }

    /**
     * The day may be null, since only the modifier and the label are null-checked. A null day
     * gives a muted label and the upcoming-rest icon.
     */
    public static final void dayCell(Modifier modifier, String str, HabitDay habitDay, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(str, "text");
        // Unlike weekRow, no defaults mask is read here, so every caller must supply a modifier.
        Composer composerStartRestartGroup = composer.startRestartGroup(1043554298);
        ColumnKt.Column(modifier, 0, Arrangement.Horizontal.INSTANCE.start(), ComposableLambdaFactory.composableLambda(composerStartRestartGroup, 266959940, true, new Function3() {
            public final void invoke(ColumnScope columnScope, Composer composerInvoke, int columnChanged) {
                Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                Modifier.Companion companion = Modifier.INSTANCE;
                // This 4 becomes the top and bottom padding of the label row and the top padding
                // of the icon row.
                float padding = 4;
                // Pads the label row 4dp above and below, in the start, top, end, bottom order,
                // and lets it fill the cell's width.
                Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(PaddingKt.padding$default(companion, 0.0f, Dimens.dp(padding), 0.0f, Dimens.dp(padding), 5, null));
                Arrangement.Horizontal.Companion horizontalAlignment = Arrangement.Horizontal.INSTANCE;
                RowKt.Row(modifierFillMaxWidth, horizontalAlignment.start(), 0, ComposableLambdaFactory.composableLambda(composerInvoke, -507919264, true, new Function3() {
                    public final void invoke(RowScope rowScope, Composer composerInvoke2, int rowChanged) {
                        Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                        // The label uses the primary color only when the day's date equals today's
                        // date. A null day or any other date gets the muted color.
                        TextKt.Text(str, null, Intrinsics.areEqual(habitDay != null ? habitDay.getDate() : null, LocalDate.now()) ? Palette.primary() : Palette.muted(), 1, composerInvoke2,
                                3072, 2);
                    }

                    @Override
                    public Object invoke(Object scope, Object composerArg, Object changedArg) {
                        invoke((RowScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }), composerInvoke, 3072, 4);
                // The icon row has 4dp above and 8dp below, so there is more space under the icon
                // than between it and the label.
                Modifier modifierFillMaxWidth2 = SizeKt.fillMaxWidth(PaddingKt.padding$default(companion, 0.0f, Dimens.dp(padding), 0.0f, Dimens.dp(8), 5, null));
                int verticalAlignment = Arrangement.Vertical.INSTANCE.center();
                RowKt.Row(modifierFillMaxWidth2, horizontalAlignment.start(), verticalAlignment, ComposableLambdaFactory.composableLambda(composerInvoke, 472363657, true, new Function3() {
                    public final void invoke(RowScope rowScope, Composer composerInvoke2, int rowChanged) {
                        Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                        StreakState state;
                        HabitDayType type2;
                        // A null day and a day with a null state both give a null type, which maps
                        // to -1.
                        if (habitDay != null && (state = habitDay.getState()) != null) {
                            type2 = state.getType();
                        } else {
                            type2 = null;
                        }
                        int iconId;
                        // Case numbers come from this file's own table. For example, FROZEN is 7
                        // here but 2 in HabitDayTextKt.
                        switch (type2 == null ? -1 : WhenMappings.$EnumSwitchMapping$0[type2.ordinal()]) {
                            case -1:
                            // UNKNOWN and a null type share the upcoming-rest icon with
                            // UPCOMING_REST itself.
                            case 14:
                                iconId = WidgetIcons.ICON_UPCOMING_REST;
                                break;
                            case 1:
                                iconId = WidgetIcons.ICON_COMPLETED_WORKOUT;
                                break;
                            case 2:
                                iconId = WidgetIcons.ICON_COMPLETED_REST;
                                break;
                            case 3:
                                iconId = WidgetIcons.ICON_IN_DANGER;
                                break;
                            case 4:
                                iconId = WidgetIcons.ICON_BROKEN;
                                break;
                            case 5:
                                iconId = WidgetIcons.ICON_UPCOMING_WORKOUT;
                                break;
                            case 6:
                                iconId = WidgetIcons.ICON_UPCOMING_REST;
                                break;
                            case 7:
                                iconId = WidgetIcons.ICON_FROZEN;
                                break;
                            case 8:
                                iconId = WidgetIcons.ICON_COMPLETED_STEPS;
                                break;
                            case 9:
                            // UPCOMING_STEPS and INCOMPLETE_STEPS share the pending-steps icon.
                            case 10:
                                iconId = WidgetIcons.ICON_PENDING_STEPS;
                                break;
                            case 11:
                                iconId = WidgetIcons.ICON_COMPLETED_STEPS_AND_WORKOUT;
                                break;
                            case 12:
                                iconId = WidgetIcons.ICON_IN_DANGER_STEPS;
                                break;
                            case 13:
                                iconId = WidgetIcons.ICON_BROKEN_STEPS;
                                break;
                            default:
                                // Thrown when the type's table entry is still 0, meaning no
                                // assignment set it.
                                throw new NoWhenBranchMatchedException();
                        }
                        Modifier modifierSize = SizeKt.size(Modifier.INSTANCE, Dimens.dp(24));
                        // No content description is passed, and the tint argument is null.
                        IconKt.Icon(IconKt.painterResource(iconId), null, modifierSize, 0, null, composerInvoke2, 56, 24);
                    }

                    @Override
                    public Object invoke(Object scope, Object composerArg, Object changedArg) {
                        invoke((RowScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }), composerInvoke, 3072, 0);
            }

            @Override
            public Object invoke(Object scope, Object composerArg, Object changedArg) {
                invoke((ColumnScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }), composerStartRestartGroup, changed & 0xe | 0xc00, 2);
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // dayCell never reassigns modifier, so the lambda can capture it directly without the
            // copy weekRow makes.
            scopeUpdateEndRestartGroup.updateScope((restartComposer, force) -> dayCellRestart(modifier, str, habitDay, changed, (Composer) restartComposer, (Integer) force));
        }
    }

    private static final Unit dayCell$lambda$17(Modifier modifier, String str, HabitDay habitDay, int changed, Composer composer, int force) {
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        Intrinsics.checkNotNullParameter(str, "$text");
        dayCell(modifier, str, habitDay, composer, ChangedBits.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Bit 1 of defaults swaps in the plain Modifier when the caller left modifier out.
     */
    public static final void weekRow(Modifier modifier, WidgetData widgetData, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(widgetData, "widgetData");
        Composer composerStartRestartGroup = composer.startRestartGroup(994065409);
        if ((defaults & 1) != 0) {
            modifier = Modifier.INSTANCE;
        }
        int verticalAlignment = Arrangement.Vertical.INSTANCE.center();
        RowKt.Row(modifier, Arrangement.Horizontal.INSTANCE.start(), verticalAlignment, ComposableLambdaFactory.composableLambda(composerStartRestartGroup, 28734309, true, new Function3() {
            public final void invoke(RowScope rowScope, Composer composerInvoke, int rowChanged) {
                Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                Modifier.Companion companion = Modifier.INSTANCE;
                Modifier modifierAlign = rowScope.align(companion);
                // The list is fetched again for each cell rather than once for the whole row.
                List<HabitDay> habitDays = widgetData.getHabitDays();
                HabitDay noDay = null;
                // Cells take list positions in order: index 0 is labelled "S", 1 is "M", and so on
                // up to index 6, the second "S". A non-null list with fewer than seven entries
                // makes List.get throw IndexOutOfBoundsException. A null list gives every cell a
                // null day.
                HabitWeekKt.dayCell(modifierAlign, "S", habitDays != null ? habitDays.get(0) : null, composerInvoke, 560);
                Modifier modifierAlign2 = rowScope.align(companion);
                List<HabitDay> habitDays2 = widgetData.getHabitDays();
                HabitWeekKt.dayCell(modifierAlign2, "M", habitDays2 != null ? habitDays2.get(1) : null, composerInvoke, 560);
                Modifier modifierAlign3 = rowScope.align(companion);
                List<HabitDay> habitDays3 = widgetData.getHabitDays();
                HabitWeekKt.dayCell(modifierAlign3, "T", habitDays3 != null ? habitDays3.get(2) : null, composerInvoke, 560);
                Modifier modifierAlign4 = rowScope.align(companion);
                List<HabitDay> habitDays4 = widgetData.getHabitDays();
                HabitWeekKt.dayCell(modifierAlign4, "W", habitDays4 != null ? habitDays4.get(3) : null, composerInvoke, 560);
                Modifier modifierAlign5 = rowScope.align(companion);
                List<HabitDay> habitDays5 = widgetData.getHabitDays();
                HabitWeekKt.dayCell(modifierAlign5, "T", habitDays5 != null ? habitDays5.get(4) : null, composerInvoke, 560);
                Modifier modifierAlign6 = rowScope.align(companion);
                List<HabitDay> habitDays6 = widgetData.getHabitDays();
                HabitWeekKt.dayCell(modifierAlign6, "F", habitDays6 != null ? habitDays6.get(5) : null, composerInvoke, 560);
                Modifier modifierAlign7 = rowScope.align(companion);
                List<HabitDay> habitDays7 = widgetData.getHabitDays();
                // noDay is null, so this last cell behaves like the others when the list is
                // missing.
                HabitWeekKt.dayCell(modifierAlign7, "S", habitDays7 != null ? habitDays7.get(6) : noDay, composerInvoke, 560);
            }

            @Override
            public Object invoke(Object scope, Object composerArg, Object changedArg) {
                invoke((RowScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }), composerStartRestartGroup, changed & 0xe | 0xc00, 0);
        ScopeUpdate scopeUpdateEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // Copied into an effectively final local because the defaults check may have
            // reassigned modifier and the lambda must capture its current value.
            Modifier modifier2 = modifier;
            scopeUpdateEndRestartGroup.updateScope((restartComposer, force) -> weekRowRestart(modifier2, widgetData, changed, defaults, (Composer) restartComposer, (Integer) force));
        }
    }

    private static final Unit weekRow$lambda$8(Modifier modifier, WidgetData widgetData, int changed, int defaults, Composer composer, int force) {
        Intrinsics.checkNotNullParameter(widgetData, "$widgetData");
        // Calls weekRow again with the captured modifier and the original defaults, so a restart
        // runs the defaults check again.
        weekRow(modifier, widgetData, composer, ChangedBits.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Maps HabitDayType ordinals to the case numbers of the icon switch.
    public abstract static class WhenMappings {
        /**
         * Indexed by HabitDayType ordinal. Each entry is the case number of this file's icon
         * switch, or 0 where nothing was set.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized to the enum's constant count, so any ordinal is a valid index and unset
            // entries stay 0.
            int[] mapping = new int[HabitDayType.values().length];
            try {
                // Each entry has its own try, so a constant absent at runtime throws
                // NoSuchFieldError only for its own line and leaves just that entry at 0.
                mapping[HabitDayType.COMPLETED_WORKOUT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.COMPLETED_REST.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.INCOMPLETE_IN_DANGER.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.INCOMPLETE_BROKEN.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.UPCOMING_WORKOUT.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.UPCOMING_REST.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.FROZEN.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.COMPLETED_STEPS.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.UPCOMING_STEPS.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.INCOMPLETE_STEPS.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.COMPLETED_STEPS_AND_WORKOUT.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.INCOMPLETE_IN_DANGER_STEPS.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[HabitDayType.INCOMPLETE_BROKEN_STEPS.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                // UNKNOWN gets 14, which the icon switch groups with a null type.
                mapping[HabitDayType.UNKNOWN.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
