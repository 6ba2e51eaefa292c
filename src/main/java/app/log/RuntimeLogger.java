/*
 * Static logging helpers that prefix every tag with "TRuntime." and emit only when Log.isLoggable
 * enables that level for the prefixed tag. Debug and info write through android.util.Log, while
 * error and warn pass the message to o0_2 instead.
 */
package app.log;

import android.util.Log;

import io.sentry.android.core.o0_2;

public abstract class RuntimeLogger {

    public static void debug(String tag, String format, Object arg) {
        String fullTag = tagFor(tag);

        // The message is formatted only after the level check, so disabled levels skip
        // String.format.
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void debugArgs(String tag, String format, Object... args) {
        String fullTag = tagFor(tag);

        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, args));
        }
    }

    public static void error(String tag, String message, Throwable t) {
        String fullTag = tagFor(tag);

        if (Log.isLoggable(fullTag, Log.ERROR)) {
            // Unlike the other methods, the message is sent unformatted together with the
            // throwable.
            o0_2.e(fullTag, message, t);
        }
    }

    private static String tagFor(String tag) {
        // For example, tag "Sync" becomes "TRuntime.Sync".
        return "TRuntime." + tag;
    }

    public static void info(String tag, String format, Object arg) {
        String fullTag = tagFor(tag);

        if (Log.isLoggable(fullTag, Log.INFO)) {
            Log.i(fullTag, String.format(format, arg));
        }
    }

    public static void warn(String tag, String format, Object arg) {
        String fullTag = tagFor(tag);

        if (Log.isLoggable(fullTag, Log.WARN)) {
            o0_2.f(fullTag, String.format(format, arg));
        }
    }
}
