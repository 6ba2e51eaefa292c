/*
 * Renders IntroScreen with its first argument defaulted and two callbacks that do nothing, and
 * does not call LoginScreen.
 */
package app.login;

import Dc.Unit;

import Pc.Function2;

import X.Composer;

final class LoginScreenPreviews$ConfirmablePreview implements Function2
{
    public static final LoginScreenPreviews$ConfirmablePreview instance = new LoginScreenPreviews$ConfirmablePreview();

    private static final Unit invoke$lambda$0()
    {
        return Unit.a;
    }

    private static final Unit invoke$lambda$1()
    {
        return Unit.a;
    }

    public final void invoke(Composer $composer, int it)
    {
        // 11 selects bits 0, 1 and 3. Drawing is skipped only when bit 1 is set, bits 0 and 3 are
        // clear, and $composer.w() is true.
        if ((it & 11) == 2 && $composer.w())
        {
            $composer.C();
        }
        else
        {
            // 432 is 48 + 384, reporting both lambdas as static, and the default mask 1 matches
            // the null first argument.
            IntroScreenKt.IntroScreen(null, () -> invoke$lambda$0(), () -> invoke$lambda$1(), $composer, 432, 1);
        }
    }

    @Override
    public Object invoke(Object p, Object p2) {
        // This bridge unboxes the boxed Integer and always returns Unit.a.
        invoke((Composer) p, ((Number) p2).intValue());
        return Unit.a;
    }
}
