/*
 * Renders PhoneLoginScreenKt.LoginScreen like the empty-string variant, but passes null as the
 * sixth argument, so the two callables differ only in that value. All four callbacks just return
 * N_2.a.
 */
package app.login;

import Dc.N_2;

import Pc.p_2;

import Qc.s_2;

final class NullLabelPreview implements p_2 {
    public static final NullLabelPreview INSTANCE = new NullLabelPreview();

    private static final N_2 ignoreInput(String it) {
        s_2.i(it, "it");
        return N_2.a;
    }

    private static final N_2 onFirstAction() {
        return N_2.a;
    }

    private static final N_2 onSecondAction() {
        return N_2.a;
    }

    private static final N_2 onThirdAction() {
        return N_2.a;
    }

    public final void invoke(X.m_2 composerObj, int i) {
        if ((i & 11) == 2 && composerObj.w()) {
            composerObj.C();
        } else {
            PhoneLoginScreenKt.LoginScreen(null, text -> ignoreInput((String) text), () -> onFirstAction(), () -> onSecondAction(), () -> onThirdAction(), null, composerObj, 224688, 1);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts the first argument to X.m_2 and unboxes the second through Number, so arguments of
        // other types throw ClassCastException.
        invoke((X.m_2) obj, ((Number) obj2).intValue());
        return N_2.a;
    }
}
