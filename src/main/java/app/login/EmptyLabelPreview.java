/*
 * Renders PhoneLoginScreenKt.LoginScreen with a null first argument, an empty string as its sixth
 * argument and four callbacks that do nothing. The shared INSTANCE exposes this as a two-argument
 * callable.
 */
package app.login;

import Dc.N_2;

import Pc.p_2;

import Qc.s_2;

final class EmptyLabelPreview implements p_2 {
    public static final EmptyLabelPreview INSTANCE = new EmptyLabelPreview();

    /**
     * Checks the text with s_2.i and then discards it, so typing has no effect here.
     */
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
            PhoneLoginScreenKt.LoginScreen(null, text -> ignoreInput((String) text), () -> onFirstAction(), () -> onSecondAction(), () -> onThirdAction(), "", composerObj, 224688, 1);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((X.m_2) obj, ((Number) obj2).intValue());
        return N_2.a;
    }
}
