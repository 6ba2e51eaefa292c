package app.calendar;

import kotlin.jvm.functions.Function4;

import composable.ComposableLambdaFactory;

public final class VerticalCalendarHolder {
    public static final VerticalCalendarHolder INSTANCE = new VerticalCalendarHolder();
    public static Function4 content;

    static {
        content = ComposableLambdaFactory.create(-1721819389, false, MonthContent.INSTANCE);
    }

    public final Function4 getContent() {
        return content;
    }
}
