/*
 * Fills the summary's bottom row with a fixed caption from Strings.summary_label, followed by the
 * day status text from HabitDayTextKt. Both use the Context and WidgetData captured at
 * construction.
 */
package app.habit.widget;

import Dc.N_2;

import Pc.q_2;

import Qc.s_2;

import X.m_2;

import android.content.Context;

import com.zalvoza.core.data.model.widget.WidgetData;

import d1.h_2;

import theme.WidgetTypography;

import widget.Strings;

final class WidgetSummaryRows implements q_2 {
    final Context $context;
    final WidgetData $widgetData;

    WidgetSummaryRows(Context context, WidgetData widgetData) {
        this.$context = context;
        this.$widgetData = widgetData;
    }

    @Override
    public Object g(Object o, Object o1, Object o2) {
        invoke((b2.o_2) o, (m_2) o1, ((Number) o2).intValue());
        return N_2.a;
    }

    public final void invoke(b2.o_2 rowScope, m_2 composer, int changed) {
        s_2.i(rowScope, "$this$Row");
        // Only the label gets a modifier, built from a 4-unit value through h_2.l; the status text
        // passes null.
        U1.m_2 labelModifier = b2.l_2.d(U1.m_2.a_5, 0.0F, 0.0F, h_2.l(4), 0.0F, 11, null);
        String string = this.$context.getString(Strings.summary_label);
        s_2.h(string, "getString(...)");
        f2.h_2.a(string, labelModifier, WidgetTypography.getCaptionText(), 1, composer, 3456, 0);
        // Shows the same dayStatusText as WidgetStatusRow, but in the summary status style.
        f2.h_2.a(HabitDayTextKt.dayStatusText(this.$context, this.$widgetData), null, WidgetTypography.getSummaryStatusText(), 1, composer, 3456, 2);
    }
}
