/*
 * Adapts AnalyticsTracker.logEvent to a two-argument Kotlin function, which AppLifecycleTracker
 * calls to report app_open and app_close.
 */
package analytics;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class LogEventFunction extends FunctionReferenceImpl implements Function2 {
    LogEventFunction(Object receiver) {
        super(2, receiver, AnalyticsTracker.class, "logEvent", "logEvent(Ljava/lang/String;Landroid/os/Bundle;)V", 0);
    }

    public final void logEvent2(String p0, Bundle bundle) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((AnalyticsTracker) receiver).logEvent(p0, bundle);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p0, Object p1) {
        // The casts mean a non-String name fails here; a null bundle passes through for logEvent
        // to replace, and Unit is returned as Function2 requires.
        logEvent2((String) p0, (Bundle) p1);
        return Unit.INSTANCE;
    }
}
