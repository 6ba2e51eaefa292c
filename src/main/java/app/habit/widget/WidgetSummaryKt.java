/*
 * Renders the compact summary. The caller's modifier gets two 16-unit values and the
 * widget_background drawable, and one column holds the consistency row, WorkoutStats with its
 * default styles, and a row of WidgetSummaryRows. Unlike WidgetCard, it has no week row and no
 * subtitle. A restart lambda re-enters WidgetSummary with the same modifier and widgetData.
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

import widget.Drawables;

public abstract class WidgetSummaryKt {
    public static final void WidgetSummary(m_2 modifier, WidgetData widgetData, X.m_2 composer, int changed) {
        s_2.i(modifier, "modifier");
        s_2.i(widgetData, "widgetData");
        X.m_2 restartComposer = composer.t(303144085);
        // The modifier is built through b2.l_2.d with two 16 values, where WidgetCard uses
        // b2.l_2.b with a single 16.
        b_2.a(U1.c_2.b(b2.l_2.d(modifier, h_2.l(16), 0.0F, h_2.l(16), 0.0F, 10, null), p_2.b(Drawables.widget_background), 0, 2, null), b2.a_2.c_2.b.b(), b2.a_2.b_2.b.a(), f0.c_2.b(restartComposer, -636760565, true, new q_2() {
            @Override
            public Object g(Object o, Object o1, Object o2) {
                invoke((b2.c_2) o, (X.m_2) o1, ((Number) o2).intValue());
                return N_2.a;
            }

            public final void invoke(b2.c_2 columnScope, X.m_2 columnComposer, int columnChanged) {
                s_2.i(columnScope, "$this$Column");
                Context context = (Context) columnComposer.k(U1.h_2.b());
                m_2.a_2 base = m_2.a_5;
                ConsistencyStatusKt.consistencyRow(b2.q_2.c(base), widgetData, columnComposer, 64, 0);
                // Null styles with defaults 12 set bits 4 and 8, so WorkoutStats substitutes
                // getCountText and getLabelText. Bit 1 is clear, so the modifier passed here is
                // kept.
                WorkoutStatsKt.WorkoutStats(b2.q_2.c(base), widgetData, null, null, columnComposer, 64, 12);
                // The Context read above goes into WidgetSummaryRows together with widgetData.
                b2.n_2.a(b2.q_2.c(base), b2.a_2.b_2.b.c(), b2.a_2.c_2.b.b(), f0.c_2.b(columnComposer, -1809015697, true, new WidgetSummaryRows(context, widgetData)), columnComposer, 3072, 0);
            }
        }), restartComposer, 3072, 0);
        // Register how to restart this composable on recomposition
        Y0_2 scope = restartComposer.A();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> widgetSummaryWrapper(modifier, widgetData, changed, (X.m_2) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Sets bit 1 on the captured changed value and discards the int supplied by the restart.
     */
    private static final N_2 widgetSummaryWrapper(m_2 modifier, WidgetData widgetData, int changed, X.m_2 composer, int ignored) {
        s_2.i(modifier, "$modifier");
        s_2.i(widgetData, "$widgetData");
        WidgetSummary(modifier, widgetData, composer, M0_2.a(changed | 1));
        return N_2.a;
    }
}
