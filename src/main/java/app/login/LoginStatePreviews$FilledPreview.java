/*
 * Calls LoginScreen with a defaulted modifier, a null error and four callbacks that only return
 * Unit.a, so the screen appears without the troubleshooting button.
 */
package app.login;

import Dc.Unit;

import Pc.Function2;

import Qc.Intrinsics;

import X.Composer;

final class LoginStatePreviews$FilledPreview implements Function2
{
    public static final LoginStatePreviews$FilledPreview instance = new LoginStatePreviews$FilledPreview();

    private static final Unit invoke$lambda$0(String it)
    {
        Intrinsics.i(it, "it");
        return Unit.a;
    }

    private static final Unit invoke$lambda$1()
    {
        return Unit.a;
    }

    private static final Unit invoke$lambda$2()
    {
        return Unit.a;
    }

    private static final Unit invoke$lambda$3()
    {
        return Unit.a;
    }

    public final void invoke(Composer $composer, int it)
    {
        if ((it & 11) == 2 && $composer.w())
        {
            $composer.C();
        }
        else
        {
            // 224688 sets 6 in slots 1 through 5, and $default 1 defaults only the modifier. The
            // call matches the disabled preview's apart from the lambdas.
            LoginScreenKt.LoginScreen(null, text -> invoke$lambda$0((String) text), () -> invoke$lambda$1(), () -> invoke$lambda$2(), () -> invoke$lambda$3(), null, $composer, 224688, 1);
        }
    }

    @Override
    public Object invoke(Object p, Object p2) {
        invoke((Composer) p, ((Number) p2).intValue());
        return Unit.a;
    }
}
