/*
 * Lays out the preview column in two calls to b2.n_2.a: first with the row-icon lambda, then with
 * the row-text lambda, both taken from ComposableSingletons. ComposableSingletons wraps this
 * singleton as its column lambda.
 */
package app.habit.widget;

import Dc.N_2;

import Pc.q_2;

import Qc.s_2;

import X.m_2;

final class ColumnContent implements q_2 {
    public static final ColumnContent INSTANCE = new ColumnContent();

    ColumnContent() {
    }

    /**
     * The third argument arrives boxed and is unboxed through Number before invoke runs. N_2.a is
     * always the return value.
     */
    @Override
    public Object g(Object o, Object o1, Object o2) {
        invoke((b2.c_2) o, (m_2) o1, ((Number) o2).intValue());
        return N_2.a;
    }

    public final void invoke(b2.c_2 columnScope, m_2 composer, int changed) {
        s_2.i(columnScope, "$this$Column");
        U1.m_2.a_2 base = U1.m_2.a_5;
        b2.n_2.a(b2.q_2.c(base), b2.a_2.b_2.b.b(), 0, ComposableSingletons.INSTANCE.getRowIconLambda(), composer, 3072, 4);
        b2.a_2.a_3 alignment = b2.a_2.c;
        b2.n_2.a(columnScope.a(b2.q_2.c(base)), alignment.a(), alignment.b(), ComposableSingletons.INSTANCE.getRowTextLambda(), composer, 3072, 0);
    }
}
