/*
 * Sends app analytics to Firebase Analytics and mirrors events, screens and user properties into
 * Sentry as breadcrumbs and tags. The constructor sets everything up at once. It registers an
 * AppLifecycleTracker whose app_open and app_close events come back into logEvent through
 * LogEventFunction. It sets the timezone_offset and environment user properties. It also asks
 * Firebase for the app instance id in the background, and asks a second time if the first request
 * fails. logScreenView builds on logEvent, and every path stamps the outgoing bundle with a local
 * timestamp.
 */
package analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * Holds the same instance that was registered with the Application; its lifecycle events flow
     * back into logEvent.
     */
    private AppLifecycleTracker lifecycleCallbacks;

    private final SentryHelper sentryHelper;

    public AnalyticsTracker(Application application, FirebaseAnalytics firebaseAnalytics, SentryHelper sentryHelper) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(sentryHelper, "sentryHelper");
        this.firebaseAnalytics = firebaseAnalytics;
        this.sentryHelper = sentryHelper;
        // Only activities started after this registration are counted, so the tracker must exist
        // before the first activity starts for app_open to be logged on launch.
        this.lifecycleCallbacks = new AppLifecycleTracker(new LogEventFunction(this));
        application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        // Read once here, so a later timezone or daylight-saving change is not reflected until a
        // new tracker is built.
        setUserProperty("timezone_offset", getTimezoneOffset());
        // The id arrives asynchronously, so app_instance_id stays unset until a listener runs,
        // while environment below is set right away.
        Task task = firebaseAnalytics.getAppInstanceId();
        Function1 onAppInstanceId = appInstanceId -> setAppInstanceId(this, (String) appInstanceId);
        AnalyticsTracker tracker = this;
        // Success stores the id as a user property; failure hands off to retryAppInstanceId.
        task.addOnSuccessListener(result -> invokeOnSuccess(onAppInstanceId, result))
                .addOnFailureListener(e -> retryAppInstanceId(tracker, e));
        setUserProperty("environment", "production");
    }

    private static final Unit setAppInstanceId(AnalyticsTracker analyticsTracker, String appInstanceId) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
        analyticsTracker.setUserProperty("app_instance_id", appInstanceId);
        return Unit.INSTANCE;
    }

    private static final void invokeOnSuccess(Function1 function1, Object result) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(result);
    }

    // Reads the app instance id once more after the first request failed.
    private static final void retryAppInstanceId(AnalyticsTracker analyticsTracker, Exception it) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        Task task = analyticsTracker.firebaseAnalytics.getAppInstanceId();
        Function1 onAppInstanceId = appInstanceId -> setAppInstanceIdOnRetry(analyticsTracker, (String) appInstanceId);
        // Only a success listener is attached here, so at most two requests are made and a second
        // failure leaves app_instance_id unset.
        task.addOnSuccessListener(result -> invokeOnRetrySuccess(onAppInstanceId, result));
    }

    private final String getTimezoneOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        // getOffset includes any daylight-saving shift at the current instant, and dividing
        // milliseconds by 3,600,000 gives hours: 19,800,000 ms becomes 5.5 and -18,000,000 ms
        // becomes -5.0.
        Object[] objArr = {Double.valueOf(timeZone.getOffset(System.currentTimeMillis()) / 3600000.0d)};
        // Formats to one decimal place in the default locale, so the example gives "5.5", or "5,5"
        // in a locale with a comma separator.
        String str = String.format("%1.1f", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return str;
    }

    private static final Unit setAppInstanceIdOnRetry(AnalyticsTracker analyticsTracker, String appInstanceId) {
        Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
        analyticsTracker.setUserProperty("app_instance_id", appInstanceId);
        return Unit.INSTANCE;
    }

    private static final void invokeOnRetrySuccess(Function1 function1, Object result) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(result);
    }

    private final String getTimestamp() {
        // Produces local time to the millisecond, then GMT with a numeric offset such as +0530,
        // then the short zone name in parentheses; a new formatter per call means no formatter
        // instance is shared between threads.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS 'GMT'Z '('z')'");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        String str = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        return str;
    }

    /**
     * A null bundle is replaced with an empty one, while a caller's bundle is changed in place and
     * any timestamp entry it already had is overwritten.
     */
    public final void logEvent(String name, Bundle bundle) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("timestamp", getTimestamp());
        this.firebaseAnalytics.logEvent(name, bundle);
        this.sentryHelper.addBreadcrumb("Event: " + name);
    }

    public final void logScreenView(String screenName, String screenClass) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(screenClass, "screenClass");
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);
        // logEvent overwrites this timestamp moments later, so the value Firebase receives comes
        // from that second call.
        bundle.putString("timestamp", getTimestamp());
        logEvent("screen_view", bundle);
        // One screen view therefore leaves two Sentry breadcrumbs: "Event: screen_view" from
        // logEvent and this one.
        this.sentryHelper.addBreadcrumb("Screen: " + screenName);
    }

    public final void setUserProperty(String name, String str) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.firebaseAnalytics.setUserProperty(name, str);
        // SentryHelper.setTag rejects a null value, so a null value reaches Firebase only.
        if (str != null) {
            this.sentryHelper.setTag(name, str);
        }
    }
}
