/*
 * One shared logger writing FirebasePerformance messages to Logcat, with the remote variants
 * routed through SentryLogcatAdapter at error and warning level.
 */
package firebase.performance.logging;

import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

// Logs under the FirebasePerformance tag
class PerfLogger {
    private static PerfLogger instance;

    private PerfLogger() {
    }

    /**
     * The instance is created lazily on first call. The method and the inner block both lock the
     * class object, so at most one instance is built.
     */
    public static synchronized PerfLogger getInstance() {
        PerfLogger perfLogger;
        synchronized (PerfLogger.class) {
            if (instance == null) {
                instance = new PerfLogger();
            }
            perfLogger = instance;
        }
        return perfLogger;
    }

    void logDebug(String str) {
        Log.d("FirebasePerformance", str);
    }

    void logDebugRemote(String str) {
        SentryLogcatAdapter.e("FirebasePerformance", str);
    }

    void logInfo(String str) {
        Log.i("FirebasePerformance", str);
    }

    void logInfoRemote(String str) {
        SentryLogcatAdapter.w("FirebasePerformance", str);
    }
}
