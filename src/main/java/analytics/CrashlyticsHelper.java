/*
 * Routes crash-reporting calls to Firebase Crashlytics. Log lines, custom keys and the user id
 * also go to Sentry through SentryHelper. Exceptions, throwables and memory snapshots go to
 * Crashlytics only. setUserId and reset keep the user in step across Crashlytics, its "user"
 * custom key and Sentry.
 */
package analytics;

import android.app.ActivityManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsHelper {

    private final FirebaseCrashlytics firebaseCrashlytics;

    private final SentryHelper sentryHelper;

    public CrashlyticsHelper(FirebaseCrashlytics firebaseCrashlytics, SentryHelper sentryHelper) {
        Intrinsics.checkNotNullParameter(firebaseCrashlytics, "firebaseCrashlytics");
        Intrinsics.checkNotNullParameter(sentryHelper, "sentryHelper");
        this.firebaseCrashlytics = firebaseCrashlytics;
        this.sentryHelper = sentryHelper;
    }

    /**
     * Turns collection on; no method here turns it back off.
     */
    public final void enableCollection() {
        this.firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);
    }

    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.firebaseCrashlytics.log(message);
        this.sentryHelper.addBreadcrumb(message);
    }

    /**
     * Recorded in Crashlytics only; Sentry gets no copy from this class.
     */
    public final void recordException(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.firebaseCrashlytics.recordException(e);
    }

    /**
     * Same as recordException but accepts any Throwable, errors included.
     */
    public final void recordThrowable(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.firebaseCrashlytics.recordException(t);
    }

    public final void logMemoryInfo(ActivityManager.MemoryInfo memoryInfo) {
        Intrinsics.checkNotNullParameter(memoryInfo, "memoryInfo");
        // Byte counts are divided by 1,000,000 with integer division, so 3,456,789,012 bytes is
        // logged as 3456; this line is not added as a Sentry breadcrumb.
        this.firebaseCrashlytics.log("availMem: " + (memoryInfo.availMem / 1000000) + ", lowMemory: " + memoryInfo.lowMemory + ", threshold: " + (memoryInfo.threshold / 1000000) + ", totalMem: " + (memoryInfo.totalMem / 1000000));
    }

    public final void setCustomKey(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.firebaseCrashlytics.setCustomKey(key, value);
        this.sentryHelper.setTag(key, value);
    }

    /**
     * Forgets the signed-in user: the Crashlytics user id and the "user" key are cleared and
     * Sentry drops its user.
     */
    public final void reset() {
        this.firebaseCrashlytics.setUserId("");
        setCustomKey("user", "");
        // Goes straight to Sentry because SentryHelper.setUser requires a non-null id.
        io.sentry.Sentry.setUser(null);
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.firebaseCrashlytics.setUserId(userId);
        // setCustomKey also writes the id as a Sentry "user" tag, and the next line sets it as the
        // Sentry user id.
        setCustomKey("user", userId);
        this.sentryHelper.setUser(userId);
    }
}
