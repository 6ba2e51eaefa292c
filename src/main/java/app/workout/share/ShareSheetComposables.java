/*
 * Keeps two Compose lambda singletons, created once when the class loads and shared by every
 * caller. Each wraps a Function2 singleton through composableLambdaInstance with a fixed key;
 * Compose calls invoke with the Composer and change flags, which are cast and unboxed before the
 * matching render method runs. The close-button lambda passes the default Close icon and the
 * "Close" label to C_2.b. The share lambda renders ExerciseRoutes.ShareSheet with fixed title and
 * body strings and a callback that does nothing. Both render methods skip their body when the
 * flags and composer allow it.
 */
package app.workout.share;

import T.C_2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda singletons used by the share sheet.
 */
public final class ShareSheetComposables {

    public static final ShareSheetComposables INSTANCE = new ShareSheetComposables();

    /**
     * The first argument is this lambda's fixed group key, and false marks it as not tracked.
     */
    public static Function2 closeButtonContent = ComposableLambdaKt.composableLambdaInstance(
        1445457553, false, CloseButtonContent.INSTANCE
    );
    public static Function2 shareWorkoutsContent = ComposableLambdaKt.composableLambdaInstance(
        -215494213, false, ShareWorkoutsContent.INSTANCE
    );

    public final Function2 getCloseButtonContent() {
        return closeButtonContent;
    }

    static final class CloseButtonContent implements Function2 {
        public static final CloseButtonContent INSTANCE = new CloseButtonContent();

        public final void renderCloseButton(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                C_2.b(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, 0L, composer, 48, 12);
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.renderCloseButton((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class ShareWorkoutsContent implements Function2 {
        public static final ShareWorkoutsContent INSTANCE = new ShareWorkoutsContent();

        /**
         * Passed to ShareSheet as its callback; returning Unit makes it a no-op.
         */
        private static final Unit emptyCallback() {
            return Unit.INSTANCE;
        }

        public final void renderShareWorkouts(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ExerciseRoutes.ShareSheet(null, "Share workouts", "Long text",
                    ShareWorkoutsContent::emptyCallback, composer, 3504, 1);
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.renderShareWorkouts((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

}
