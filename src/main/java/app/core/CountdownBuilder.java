/*
 * Collects a duration, a tick interval and two optional callbacks, then builds a PausableCountdown
 * whose hooks forward to those callbacks. Durations are converted with timeUnit, which the
 * constructor fixes at milliseconds and no setter changes, so values pass through unchanged.
 * Setters return the builder for chaining and may be called in any order before build.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class CountdownBuilder {
    private Function0 finishHandler;
    private long interval;
    private long millisInFuture;
    private Function1 tickHandler;
    private TimeUnit timeUnit;

    public CountdownBuilder() {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.timeUnit = timeUnit;
    }

    private final Function0 getFinishHandler() {
        return this.finishHandler;
    }

    private final Function1 getTickHandler() {
        return this.tickHandler;
    }

    public final PausableCountdown build() {
        // Handlers are looked up on the builder each time an event fires, so setOnTick or
        // setOnFinish called after build still affects that countdown; a handler left unset is
        // simply skipped.
        return new PausableCountdown(timeUnit.toMillis(millisInFuture), timeUnit.toMillis(interval)) {
            @Override
            public void onCountdownFinish() {
                Function0 handler = getFinishHandler();
                if (handler != null) {
                    handler.invoke();
                }
            }

            @Override
            public void onCountdownTick(long millisUntilFinished) {
                Function1 handler = getTickHandler();
                if (handler != null) {
                    handler.invoke(millisUntilFinished);
                }
            }
        };
    }

    public final CountdownBuilder setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public final CountdownBuilder setOnFinish(Function0 handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        finishHandler = handler;
        return this;
    }

    public final CountdownBuilder setOnTick(Function1 handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        tickHandler = handler;
        return this;
    }

    public final CountdownBuilder setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }
}
