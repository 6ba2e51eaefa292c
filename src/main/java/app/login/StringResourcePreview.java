/*
 * Draws a single text element whose string comes from resource 2132018173 via j_2.a. When the flag
 * test on i passes and composerObj.w() is true, it calls C() instead of drawing. The generic
 * invoke unboxes its arguments and delegates.
 */
package app.login;

import Dc.N_2;

import M0.j_2;

import Pc.p_2;

import T.j0_2;

final class StringResourcePreview implements p_2 {
    public static final StringResourcePreview INSTANCE = new StringResourcePreview();

    public final void invoke(X.m_2 composerObj, int i) {
        if ((i & 11) == 2 && composerObj.w()) {
            composerObj.C();
        } else {
            j0_2.b(j_2.a(2132018173, composerObj, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerObj, 0, 0, 131070);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((X.m_2) obj, ((Number) obj2).intValue());
        return N_2.a;
    }
}
