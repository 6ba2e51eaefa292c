/*
 * Fills the lower part of the card column with two calls to b2.n_2.a: the status row first, then
 * the subtitle row. Each row is backed by a new object that holds the Context and WidgetData
 * captured when this instance was built.
 */
package app.habit.widget;

import Dc.N_2;

import Pc.q_2;

import Qc.s_2;

import X.m_2;

import android.content.Context;

import com.zalvoza.core.data.model.widget.WidgetData;

final class WidgetCardColumnContent implements q_2 {
    final Context $context;
    final WidgetData $widgetData;

    WidgetCardColumnContent(Context context, WidgetData widgetData) {
        this.$context = context;
        this.$widgetData = widgetData;
    }

    @Override
    public Object g(Object o, Object o1, Object o2) {
        invoke((b2.c_2) o, (m_2) o1, ((Number) o2).intValue());
        return N_2.a;
    }

    public final void invoke(b2.c_2 columnScope, m_2 composer, int changed) {
        s_2.i(columnScope, "$this$Column");
        U1.m_2.a_2 base = U1.m_2.a_5;
        // A fresh WidgetStatusRow is made on each invoke and reads this instance's $context and
        // $widgetData. The subtitle call below follows the same pattern with WidgetSubtitleRow.
        b2.n_2.a(b2.q_2.c(base), b2.a_2.b_2.b.c(), b2.a_2.c_2.b.b(), f0.c_2.b(composer, -1546026675, true, new WidgetStatusRow(this.$context, this.$widgetData)), composer, 3072, 0);
        b2.n_2.a(b2.q_2.c(base), b2.a_2.b_2.b.c(), b2.a_2.c_2.b.b(), f0.c_2.b(composer, 1055879684, true, new WidgetSubtitleRow(this.$context, this.$widgetData)), composer, 3072, 0);
    }
}
