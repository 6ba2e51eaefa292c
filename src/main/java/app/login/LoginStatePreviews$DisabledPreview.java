/*
 * Calls LoginScreen with a defaulted modifier, a null error and four callbacks that do nothing.
 * Because error is null, the troubleshooting button is absent, and the call matches the filled
 * preview except for its lambda objects.
 */
package app.login;

import Dc.Unit;

import Pc.Function2;

import Qc.Intrinsics;

import X.Composer;

final class LoginStatePreviews$DisabledPreview implements Function2
{
    public static final LoginStatePreviews$DisabledPreview instance = new LoginStatePreviews$DisabledPreview();

    private static final Unit invoke$lambda$8(String it)
    {
        Intrinsics.i(it, "it");
        return Unit.a;
    }

    private static final Unit invoke$lambda$9()
    {
        return Unit.a;
    }

    private static final Unit invoke$lambda$10()
    {
        return Unit.a;
    }

    private static final Unit invoke$lambda$11()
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
            // 224688 is 48+384+3072+24576+196608, which reports all five lambda and error slots as
            // static (6 each). The default mask 1 lets LoginScreen replace the null modifier with
            // Modifier.instance.
            LoginScreenKt.LoginScreen(null, text -> invoke$lambda$8((String) text), () -> invoke$lambda$9(), () -> invoke$lambda$10(), () -> invoke$lambda$11(), null, $composer, 224688, 1);
        }
    }

    @Override
    public Object invoke(Object p, Object p2) {
        invoke((Composer) p, ((Number) p2).intValue());
        return Unit.a;
    }
}
