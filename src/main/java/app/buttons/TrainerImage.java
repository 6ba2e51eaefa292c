/*
 * Shows an image built from imageUrl: the size argument goes to SizeKt.m, the result is clipped
 * with RoundedCornerShapeKt.e(), and a request from g5.g_2.a_2 is turned by W4.i_2.a into what
 * ImageKt.a draws, with the description "Trainer Image". drawTrainerImage uses the same dirty-flag
 * and restart scheme as the buttons, over three slots: modifier 1–3, imageUrl 4–6, size 7–9.
 */
package app.buttons;

import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;

public abstract class TrainerImage {

    // Re-runs the composable with the captured arguments when its scope recomposes.
    private static final Unit restartTrainerImage(Modifier modifier, String imageUrl, float size, int changed, int defaults, Composer composer, int ignored) {
        // imageUrl is not null-checked here or in drawTrainerImage, so it reaches the request
        // builder as given.
        drawTrainerImage(modifier, imageUrl, size, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void drawTrainerImage(Modifier modifier, final String imageUrl, final float size, Composer composer, final int changed, final int defaults) {
        Modifier currentModifier = modifier;
        int dirty;
        Composer restartComposer = composer.t(1095295697);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed((Object) modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed((Object) imageUrl) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.g(size) ? 256 : 128;
        }
        // 731 keeps bit 0 and each slot's low and high bit; 146 (2+16+128) is reached only when
        // modifier, imageUrl and size are each unchanged or defaulted.
        if ((dirty & 731) != 146 || !restartComposer.w()) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            Modifier imageModifier = ClipKt.a(SizeKt.m(currentModifier, size), RoundedCornerShapeKt.e());
            // The Context is taken from restartComposer.k and cast before the request is started.
            g5.g_2.a_2 requestBuilder = new g5.g_2.a_2((Context) restartComposer.k(AndroidCompositionLocals_androidKt.g())).d(imageUrl);
            requestBuilder.c(true);
            requestBuilder.f(2131231525);
            ImageKt.a(W4.i_2.a(requestBuilder.a(), null, null, null, 0, null, restartComposer, 8, 62), "Trainer Image", imageModifier, null, null, 0.0F, null, restartComposer, 48, 120);
        } else {
            restartComposer.C();
        }
        ScopeUpdateScope scope = restartComposer.A();
        if (scope != null) {
            final Modifier scopeModifier = currentModifier;
            scope.updateScope((scopeComposer, scopeChanged) -> restartTrainerImage(scopeModifier, imageUrl, size, changed, defaults, scopeComposer, scopeChanged));
        }
    }
}
