/*
 * Draws nothing: invoke only has the skip branch, so a failed skip test returns without emitting
 * any content.
 */
package app.login;

import Dc.Unit;

import Pc.Function2;

import X.Composer;

final class LoginScreenPreviews$LoadingPreview implements Function2
{
    public static final LoginScreenPreviews$LoadingPreview instance = new LoginScreenPreviews$LoadingPreview();

    /**
     * (it & 11) == 2 requires bit 1 set and bits 0 and 3 clear. No other branch exists.
     */
    public final void invoke(Composer $composer, int it)
    {
        if ((it & 11) == 2 && $composer.w())
        {
            $composer.C();
        }
    }

    @Override
    public Object invoke(Object p, Object p2) {
        invoke((Composer) p, ((Number) p2).intValue());
        return Unit.a;
    }
}
