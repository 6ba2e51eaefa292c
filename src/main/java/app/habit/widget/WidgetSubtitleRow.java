/*
 * Shows the day description that HabitDayTextKt.dayDescriptionText computes from the captured
 * Context and WidgetData, in the caption style. It is the second row that WidgetCardColumnContent
 * creates on each pass.
 */
package app.habit.widget;

import Dc.N_2;

import Pc.q_2;

import Qc.s_2;

import X.m_2;

import android.content.Context;

import com.zalvoza.core.data.model.widget.WidgetData;

import theme.WidgetTypography;

final class WidgetSubtitleRow implements q_2 {
    final Context $context;
    final WidgetData $widgetData;

    WidgetSubtitleRow(Context context, WidgetData widgetData) {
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
        // Mirrors WidgetStatusRow except for the text source and style, and likewise passes null
        // where a modifier could go.
        f2.h_2.a(HabitDayTextKt.dayDescriptionText(this.$context, this.$widgetData), null, WidgetTypography.getCaptionText(), 1, composer, 3456, 2);
    }
}
