/*
 * Turns Android activity lifecycle callbacks into app-level open and close events, passing each
 * event name and bundle to the logEvent function it was given. It counts started activities. The
 * first start logs app_open and records the time, and the stop that brings the count back to zero
 * logs app_close with the seconds elapsed since then. Stops caused by a configuration change such
 * as rotation are ignored in both directions, so recreating an activity does not look like leaving
 * and reopening the app.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Receives the event name and an optional bundle; app_open passes null and leaves building the
     * bundle to the receiver.
     */
    private final Function2<? super String, ? super Bundle, Unit> logEvent;

    // Number of started activities; 0 means the app is in the background.
    private int activeActivityCount;
    /**
     * Set on every stop from the stopping activity and kept until the next stop, so it also
     * governs the start that follows.
     */
    private boolean changingConfigurations;
    /**
     * Wall-clock time of the latest app_open, used as the base for engagement_time.
     */
    private long startTimeMillis;

    public AppLifecycleTracker(Function2<? super String, ? super Bundle, Unit> logEvent) {
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        this.logEvent = logEvent;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int count = this.activeActivityCount + 1;
        this.activeActivityCount = count;
        // After a rotation the stop left the flag true, so the restart that brings the count back
        // to 1 logs nothing and startTimeMillis keeps the original launch time.
        if (count == 1 && !this.changingConfigurations) {
            this.logEvent.invoke("app_open", null);
            this.startTimeMillis = System.currentTimeMillis();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Read before the count check so that a stop during a configuration change suppresses
        // app_close.
        this.changingConfigurations = activity.isChangingConfigurations();
        int count = this.activeActivityCount - 1;
        this.activeActivityCount = count;
        if (count == 0 && !this.changingConfigurations) {
            // Converts milliseconds to fractional seconds: 90,500 ms gives 90.5.
            double engagementSeconds = (System.currentTimeMillis() - this.startTimeMillis) / 1000.0d;
            Bundle bundle = new Bundle();
            bundle.putDouble("engagement_time", engagementSeconds);
            this.logEvent.invoke("app_close", bundle);
        }
    }
}
