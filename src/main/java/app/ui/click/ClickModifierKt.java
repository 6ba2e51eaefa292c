/*
 * Provides a Compose modifier that throttles clicks. A remembered timestamp of the last accepted
 * click survives recomposition. A remembered click lambda compares the current time against that
 * timestamp before calling the caller's callback. The lambda is rebuilt only when the interval or
 * callback changes, and the timestamp state is kept across those rebuilds, so throttling carries
 * over a callback change. The $default variant supplies a one-second interval when bit 0 of its
 * mask is set.
 */
package app.ui.click;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import java.time.Duration;
import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ClickModifierKt {
    // Runs onSafeClick only when more than intervalMillis have passed since the last accepted click.
    public static final Modifier safeClickable(Modifier modifier, long intervalMillis, final Function0<Unit> onSafeClick) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onSafeClick, "onSafeClick");
        return ComposedModifierKt.composed$default(modifier, null, new Function3<Modifier, Composer, Integer, Modifier>() {
            public final Modifier invoke(Modifier $this$composed, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter($this$composed, "$this$composed");
                composer.T(-684156483);
                composer.T(-1839569122);
                Object rememberedValue = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (rememberedValue == companion.getEmpty()) {
                    // Seeded 60 seconds in the past so the first click passes for any interval
                    // under 60000 ms; with 1000 ms the first gap is about 60000 > 1000.
                    rememberedValue = SnapshotStateKt.mutableStateOf$default(Instant.now().minusMillis(60000L), null, 2, null);
                    composer.updateRememberedValue(rememberedValue);
                }
                final MutableState lastClickTime = (MutableState) rememberedValue;
                composer.I();
                composer.T(-1839566189);
                // Non-short-circuit | makes both changed() calls run on every composition, so the
                // composer records both current values even when the first already differs.
                boolean invalid = composer.changed(intervalMillis) | composer.changed(onSafeClick);
                Object rememberedClick = composer.rememberedValue();
                if (invalid || rememberedClick == companion.getEmpty()) {
                    rememberedClick = (Function0<Unit>) () -> {
                        Instant now = Instant.now();
                        // Strictly greater: with 1000 ms, a click exactly 1000 ms after the last
                        // accepted one is dropped. Dropped clicks leave the timestamp alone, so
                        // rapid tapping still lets one click through per interval.
                        if (Duration.between((Instant) lastClickTime.getValue(), now).toMillis() > intervalMillis) {
                            lastClickTime.setValue(now);
                            onSafeClick.invoke();
                        }
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(rememberedClick);
                }
                Function0 onClick = (Function0) rememberedClick;
                composer.I();
                Modifier clickable = ClickableKt.d($this$composed, false, null, null, onClick, 7, null);
                composer.I();
                return clickable;
            }

            @Override
            public Modifier invoke(Modifier receiver, Composer composer, Integer changed) {
                return invoke(receiver, composer, changed.intValue());
            }
        }, 1, null);
    }

    public static Modifier safeClickable$default(Modifier modifier, long intervalMillis, Function0 onSafeClick, int i, Object obj) {
        // Bit 0 of the mask means the caller omitted intervalMillis, so 1000 ms is used.
        if ((i & 1) != 0) {
            intervalMillis = 1000;
        }
        return safeClickable(modifier, intervalMillis, onSafeClick);
    }
}
