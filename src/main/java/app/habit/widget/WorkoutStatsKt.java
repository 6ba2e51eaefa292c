/*
 * Shows one stats row: an icon, then either the completed and total workout counts or the streak
 * length, chosen by widgetData.getConsistencyModeDisabled. The modifier and both styles can be
 * left to defaults through bits of the defaults argument, and they are resolved before the row
 * lambda captures them. A Context is read once from the composer for the string and plural lookups
 * inside the row. A restart lambda re-enters WorkoutStats with the resolved values.
 */
package app.habit.widget;

import Dc.N_2;

import Pc.q_2;

import Qc.s_2;

import U1.h_2;
import U1.m_2;
import U1.p_2;

import X.M0_2;
import X.Y0_2;

import android.content.Context;
import android.content.res.Resources;

import com.zalvoza.core.data.model.widget.WidgetData;

import theme.WidgetTypography;

import widget.Drawables;
import widget.Plurals;
import widget.Strings;

public abstract class WorkoutStatsKt {
    public static final void WorkoutStats(m_2 modifier, WidgetData widgetData, f2.i_2 countStyle, f2.i_2 labelStyle, X.m_2 composer, int changed, int defaults) {
        s_2.i(widgetData, "widgetData");
        X.m_2 restartComposer = composer.t(1995213589);
        // Bits of "defaults" mark the parameters left to their default values
        if ((defaults & 1) != 0) {
            modifier = m_2.a_5;
        }
        // For example, defaults 12 is 4 | 8, so both styles are replaced. Defaults 0 keeps
        // whatever styles were passed, even null.
        final f2.i_2 resolvedCountStyle = (defaults & 4) != 0 ? WidgetTypography.getCountText() : countStyle;
        final f2.i_2 resolvedLabelStyle = (defaults & 8) != 0 ? WidgetTypography.getLabelText() : labelStyle;
        // Read outside the row lambda and captured, so every lookup in the row uses this single
        // Context.
        final Context context = (Context) restartComposer.k(h_2.b());
        b2.n_2.a(modifier, b2.a_2.b_2.b.c(), b2.a_2.c_2.b.a(), f0.c_2.b(restartComposer, 953596793, true, new q_2() {
            @Override
            public Object g(Object o, Object o1, Object o2) {
                invoke((b2.o_2) o, (X.m_2) o1, ((Number) o2).intValue());
                return N_2.a;
            }

            public final void invoke(b2.o_2 rowScope, X.m_2 rowComposer, int rowChanged) {
                s_2.i(rowScope, "$this$Row");
                m_2.a_2 base = m_2.a_5;
                m_2 iconModifier = b2.l_2.d(b2.q_2.e(base, d1.h_2.l(24)), 0.0F, 0.0F, d1.h_2.l(4), d1.h_2.l(6), 3, null);
                // Only Boolean.TRUE picks ic_workouts and the counts branch; false or null picks
                // ic_streak and the streak branch.
                p_2.a(s_2.d(widgetData.getConsistencyModeDisabled(), Boolean.TRUE) ? p_2.b(Drawables.ic_workouts) : p_2.b(Drawables.ic_streak), null, iconModifier, 0, null, rowComposer, 56, 24);
                if (s_2.d(widgetData.getConsistencyModeDisabled(), Boolean.TRUE)) {
                    rowComposer.e(1734595791);
                    Number completedWorkouts = widgetData.getCompletedWorkouts();
                    rowComposer.e(194503188);
                    // The completed and total values are checked separately, so a null completed
                    // count still lets the total show, and the reverse also holds.
                    if (completedWorkouts != null) {
                        int completed = completedWorkouts.intValue();
                        f2.h_2.a(String.valueOf(completed), b2.l_2.d(base, 0.0F, 0.0F, d1.h_2.l(4), 0.0F, 11, null), resolvedCountStyle, 1, rowComposer, 3072, 0);
                    }
                    rowComposer.P();
                    Number totalWorkouts = widgetData.getTotalWorkouts();
                    if (totalWorkouts != null) {
                        int total = totalWorkouts.intValue();
                        Resources resources = context.getResources();
                        // getQuantityString picks the plural form for total and formats total into
                        // it, so totals of 1 and 5 may use different forms of
                        // Plurals.workouts_total.
                        String quantityString = resources.getQuantityString(Plurals.workouts_total, total, Integer.valueOf(total));
                        s_2.h(quantityString, "getQuantityString(...)");
                        f2.h_2.a(quantityString, null, resolvedLabelStyle, 1, rowComposer, 3072, 2);
                    }
                    // This branch makes two e calls and two P calls in nested order, while the
                    // other branch makes one of each.
                    rowComposer.P();
                } else {
                    rowComposer.e(1735228346);
                    Number streakLength = widgetData.getStreakLength();
                    // A null streak hides both the number and its label, leaving only the icon in
                    // the row.
                    if (streakLength != null) {
                        int streak = streakLength.intValue();
                        f2.h_2.a(String.valueOf(streak), b2.l_2.d(base, 0.0F, 0.0F, d1.h_2.l(4), 0.0F, 11, null), resolvedCountStyle, 1, rowComposer, 3072, 0);
                        String string = context.getString(Strings.streak_label);
                        s_2.h(string, "getString(...)");
                        f2.h_2.a(string, null, resolvedLabelStyle, 1, rowComposer, 3072, 2);
                    }
                    rowComposer.P();
                }
            }
        }), restartComposer, (changed & 14) | 3072, 0);
        // Register how to restart this composable on recomposition
        Y0_2 scope = restartComposer.A();
        if (scope != null) {
            // The captured modifier and styles are the resolved ones, but the original defaults
            // are still passed on, so on restart any set bits replace the styles from
            // WidgetTypography again.
            final m_2 resolvedModifier = modifier;
            scope.a((nextComposer, nextChanged) -> workoutStatsWrapper(resolvedModifier, widgetData, resolvedCountStyle, resolvedLabelStyle, changed, defaults, (X.m_2) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Passes everything through unchanged apart from setting bit 1 on changed, and ignores the int
     * supplied by the restart.
     */
    private static final N_2 workoutStatsWrapper(m_2 modifier, WidgetData widgetData, f2.i_2 countStyle, f2.i_2 labelStyle, int changed, int defaults, X.m_2 composer, int ignored) {
        s_2.i(widgetData, "$widgetData");
        WorkoutStats(modifier, widgetData, countStyle, labelStyle, composer, M0_2.a(changed | 1), defaults);
        return N_2.a;
    }
}
