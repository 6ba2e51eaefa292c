/*
 * Provides one shared composable lambda whose pull-to-refresh box content draws nothing. The
 * renderer is a singleton, and it is wrapped once in a static field that getContent hands out.
 */
package app.habits;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshContent {

    public final static PullToRefreshContent instance = new PullToRefreshContent();

    // Empty content block of a PullToRefreshBox.
    static final class PullToRefreshBoxRenderer implements Function3 {

        public final static PullToRefreshBoxRenderer instance = new PullToRefreshBoxRenderer();

        public final void render(BoxScope pullToRefreshBox, Composer composer, int changed) {
            // Nothing to draw; skip the group when the composer allows it.
            if ((changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }

        /**
         * Untyped entry point that Compose calls. It casts the box scope and composer, unboxes
         * changed from any Number, and returns Unit because the content yields no value.
         */
        @Override
        public Object invoke(Object pullToRefreshBox, Object composer, Object changed) {
            render((BoxScope) pullToRefreshBox, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Built once with a fixed key and tracking turned off, so every getContent call returns this
     * same instance.
     */
    public static Function3 content = ComposableLambdaKt.composableLambdaInstance(-2062446002, false, PullToRefreshContent.PullToRefreshBoxRenderer.instance);

    public final Function3 getContent() {
        return content;
    }

}
