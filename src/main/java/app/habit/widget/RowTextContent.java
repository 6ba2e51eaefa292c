/*
 * Shows the preview title by loading Strings.preview_title through a Context and handing it, with
 * the previewText style, to f2.h_2.a.
 */
package app.habit.widget;

import Dc.N_2;

import Pc.q_2;

import Qc.s_2;

import U1.h_2;

import X.m_2;

import android.content.Context;

import theme.WidgetTypography;

import widget.Strings;

final class RowTextContent implements q_2 {
    public static final RowTextContent INSTANCE = new RowTextContent();

    RowTextContent() {
    }

    @Override
    public Object g(Object o, Object o1, Object o2) {
        invoke((b2.o_2) o, (m_2) o1, ((Number) o2).intValue());
        return N_2.a;
    }

    public final void invoke(b2.o_2 rowScope, m_2 composer, int changed) {
        s_2.i(rowScope, "$this$Row");
        U1.m_2 textModifier = b2.q_2.h(U1.m_2.a_5);
        // The Context comes from composer.k rather than from a field, so this shared singleton
        // holds no state and uses whatever Context the composer supplies.
        String string = ((Context) composer.k(h_2.b())).getString(Strings.preview_title);
        s_2.h(string, "getString(...)");
        f2.h_2.a(string, textModifier, WidgetTypography.getPreviewText(), 0, composer, 384, 8);
    }
}
