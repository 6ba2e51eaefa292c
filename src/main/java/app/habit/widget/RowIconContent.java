/*
 * Draws Drawables.preview_icon with a 24-unit size and the icon tint from WidgetColors, as the
 * first item that ColumnContent places.
 */
package app.habit.widget;

import Dc.N_2;

import Pc.q_2;

import Qc.s_2;

import U1.p_2;

import X.m_2;

import d1.h_2;

import theme.WidgetColors;

import widget.Drawables;

final class RowIconContent implements q_2 {
    public static final RowIconContent INSTANCE = new RowIconContent();

    RowIconContent() {
    }

    /**
     * Unboxes the third argument through Number before calling invoke, then returns N_2.a.
     */
    @Override
    public Object g(Object o, Object o1, Object o2) {
        invoke((b2.o_2) o, (m_2) o1, ((Number) o2).intValue());
        return N_2.a;
    }

    public final void invoke(b2.o_2 rowScope, m_2 composer, int changed) {
        s_2.i(rowScope, "$this$Row");
        U1.m_2 iconModifier = b2.q_2.e(U1.m_2.a_5, h_2.l(24));
        // The tint value is passed through U1.e_2.b.a before it reaches p_2.a, and the null fills
        // the second argument.
        p_2.a(p_2.b(Drawables.preview_icon), null, iconModifier, 0, U1.e_2.b.a(WidgetColors.INSTANCE.getIconTint()), composer, (U1.e_2.c << 12) | 56, 8);
    }
}
