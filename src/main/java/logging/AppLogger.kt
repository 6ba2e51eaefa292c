/*
 * Every method ends in one android.util.Log call under a fixed tag. Nothing is buffered, filtered
 * or kept, and the object holds no state besides the tag.
 */
package logging

import android.util.Log

/**
 * The app's logger: every call writes one line to the Android log under the tag "AppLogger".
 * The several names (d/debug, e/error/logError, w/warn/warning/logWarning, info/log/message) are
 * the ones the callers use; each maps to the Android log level its name says.
 */
object AppLogger {
    private const val TAG = "AppLogger"

    /** The same logger, for callers that reach it as AppLogger.instance or AppLogger.logger. */
    @JvmField
    val instance: AppLogger = this

    @JvmField
    val logger: AppLogger = this

    fun d(message: String) {
        Log.d(TAG, message)
    }

    /** Formats the message with String.format when arguments are given ("state: %s"). */
    fun debug(message: String, vararg args: Any?) {
        // With arguments the placeholders are filled in the default locale, so debug("state: %s",
        // "idle") logs "state: idle"; without arguments a literal % passes through untouched.
        Log.d(TAG, if (args.isEmpty()) message else message.format(*args))
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun message(message: String) {
        Log.i(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun warning(message: String) {
        Log.w(TAG, message)
    }

    fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    fun e(message: String?) {
        // A null message is logged as the text "null".
        Log.e(TAG, message.toString())
    }

    @JvmOverloads
    fun error(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }

    fun error(throwable: Throwable) {
        // The throwable's message becomes the line, or "null" when it has none, with the stack
        // trace after it.
        Log.e(TAG, throwable.message.toString(), throwable)
    }

    @JvmOverloads
    fun logError(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }

    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message.toString(), throwable)
    }
}
