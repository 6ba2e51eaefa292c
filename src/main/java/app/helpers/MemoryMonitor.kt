/*
 * Wraps the system ActivityManager so callers can ask for a memory snapshot whenever they need
 * one.
 */
package app.helpers

import android.app.ActivityManager
import android.content.Context

/**
 * Reads the device's memory state from ActivityManager on each call.
 */
class MemoryMonitor(context: Context) {
    private val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * Each call allocates a new MemoryInfo and has the system fill it, so callers never share one
     * instance.
     */
    fun memoryInfo(): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        return info
    }
}
