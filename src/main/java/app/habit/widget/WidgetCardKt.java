/*
 * Renders the full card. The caller's modifier gets a 16-unit value and the widget_background
 * drawable, and a single column lambda then lists four parts in order: the consistency row,
 * WorkoutStats with card typography, the week row and a WidgetCardColumnContent. A Context is read
 * once inside the column, and every child receives the same widgetData. A restart lambda re-enters
 * WidgetCard with the same modifier and widgetData.
 */
package app.habit.widget;

import Dc.N_2;

import Pc.q_2;

import Qc.s_2;

import U1.m_2;
import U1.p_2;

import X.M0_2;
import X.Y0_2;

import android.content.Context;

import b2.b_2;

import com.zalvoza.core.data.model.widget.WidgetData;

import d1.h_2;

import theme.WidgetTypography;

import widget.Drawables;

public abstract class WidgetCardKt {
    public static final void WidgetCard(m_2 modifier, WidgetData widgetData, X.m_2 composer, int changed) {
        s_2.i(modifier, "modifier");
        s_2.i(widgetData, "widgetData");
        X.m_2 restartComposer = composer.t(-1745180419);
        b_2.a(U1.c_2.b(b2.l_2.b(modifier, h_2.l(16)), p_2.b(Drawables.widget_background), 0, 2, null), b2.a_2.c_2.b.b(), b2.a_2.b_2.b.a(), f0.c_2.b(restartComposer, 1609882227, true, new q_2() {
            @Override
            public Object g(Object o, Object o1, Object o2) {
                invoke((b2.c_2) o, (X.m_2) o1, ((Number) o2).intValue());
                return N_2.a;
            }

            public final void invoke(b2.c_2 columnScope, X.m_2 columnComposer, int columnChanged) {
                s_2.i(columnScope, "$this$Column");
                // Read once per column pass and handed to WidgetCardColumnContent, so both its
                // rows share this Context.
                Context context = (Context) columnComposer.k(U1.h_2.b());
                m_2.a_2 base = m_2.a_5;
                ConsistencyStatusKt.consistencyRow(b2.q_2.c(base), widgetData, columnComposer, 64, 0);
                // Explicit card styles go in with defaults 0, so no default bit is set and
                // WorkoutStats keeps these styles. Its modifier also passes through columnScope.a.
                WorkoutStatsKt.WorkoutStats(columnScope.a(b2.q_2.c(base)), widgetData, WidgetTypography.getCardCountText(), WidgetTypography.getCardLabelText(), columnComposer, 3520, 0);
                // The week row's modifier is built from base with two 8-unit values through
                // b2.l_2.d before b2.q_2.c.
                HabitWeekKt.weekRow(b2.q_2.c(b2.l_2.d(base, 0.0F, h_2.l(8), 0.0F, h_2.l(8), 5, null)), widgetData, columnComposer, 64, 0);
                b_2.a(columnScope.a(base), 0, 0, f0.c_2.b(columnComposer, 1408654569, true, new WidgetCardColumnContent(context, widgetData)), columnComposer, 3072, 6);
            }
        }), restartComposer, 3072, 0);
        // Register how to restart this composable on recomposition
        Y0_2 scope = restartComposer.A();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> widgetCardWrapper(modifier, widgetData, changed, (X.m_2) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Re-enters WidgetCard with the captured modifier, widgetData and changed, with bit 1 set; the
     * int the restart passes in is ignored.
     */
    private static final N_2 widgetCardWrapper(m_2 modifier, WidgetData widgetData, int changed, X.m_2 composer, int ignored) {
        s_2.i(modifier, "$modifier");
        s_2.i(widgetData, "$widgetData");
        WidgetCard(modifier, widgetData, composer, M0_2.a(changed | 1));
        return N_2.a;
    }
}
