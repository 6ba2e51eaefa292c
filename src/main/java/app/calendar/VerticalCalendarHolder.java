/*
 * Wraps MonthContent.INSTANCE in a composable lambda once, in the static initializer, and exposes
 * it through the public static content field and getContent.
 */
package app.calendar;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class VerticalCalendarHolder {
    public static final VerticalCalendarHolder INSTANCE = new VerticalCalendarHolder();
    public static Function4 content;

    static {
        content = ComposableLambdaKt.composableLambdaInstance(-1721819389, false, MonthContent.INSTANCE);
    }

    public final Function4 getContent() {
        return content;
    }
}
