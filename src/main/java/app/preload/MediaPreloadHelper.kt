/*
 * Records the preload version in a private preferences file.
 */
package app.preload

import android.content.Context

/**
 * Remembers which version of the workout media preload has run on this device.
 */
object MediaPreloadHelper {
    private const val PREFERENCES = "media_preload"
    private const val KEY_VERSION = "preload_version"

    fun storePreloadVersion(context: Context, version: Int) {
        // apply() updates memory at once and writes to disk later, replacing any earlier version.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putInt(KEY_VERSION, version).apply()
    }
}
