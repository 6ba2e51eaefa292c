/*
 * Draws one string resource with TextView2. LoginScreen passes this preview to its email field
 * through getTextPreview.
 */
package app.login;

import Dc.Unit;

import M0.StringResources;

import Pc.Function2;

import T.TextView2;

import X.Composer;

final class LoginStatePreviews$TextPreview implements Function2
{
    public static final LoginStatePreviews$TextPreview instance = new LoginStatePreviews$TextPreview();

    public final void invoke(Composer $composer, int it)
    {
        if ((it & 11) == 2 && $composer.w())
        {
            $composer.C();
        }
        else
        {
            // 131070 sets bits 1 through 16, defaulting all sixteen arguments after the string.
            // Only bit 0, for the supplied text, is left clear.
            TextView2.b(StringResources.a(2132017489, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        }
    }

    @Override
    public Object invoke(Object p, Object p2) {
        invoke((Composer) p, ((Number) p2).intValue());
        return Unit.a;
    }
}
