/*
 * Calls LoginScreen with no-op callbacks and an empty string as error. Because LoginScreen only
 * checks error against null, this preview shows the troubleshooting button even though the error
 * has no text.
 */
package app.login;

import Dc.Unit;

import Pc.Function2;

import Qc.Intrinsics;

import X.Composer;

final class LoginStatePreviews$ErrorPreview implements Function2
{
    public static final LoginStatePreviews$ErrorPreview instance = new LoginStatePreviews$ErrorPreview();

    private static final Unit invoke$lambda$4(String it)
    {
        Intrinsics.i(it, "it");
        return Unit.a;
    }

    private static final Unit invoke$lambda$5()
    {
        return Unit.a;
    }

    private static final Unit invoke$lambda$6()
    {
        return Unit.a;
    }

    private static final Unit invoke$lambda$7()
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
            // The same 224688 encoding as the other state previews marks slots 1 to 5 as static.
            // The "" error is what sets this preview apart from the filled and disabled ones.
            LoginScreenKt.LoginScreen(null, text -> invoke$lambda$4((String) text), () -> invoke$lambda$5(), () -> invoke$lambda$6(), () -> invoke$lambda$7(), "", $composer, 224688, 1);
        }
    }

    @Override
    public Object invoke(Object p, Object p2) {
        invoke((Composer) p, ((Number) p2).intValue());
        return Unit.a;
    }
}
