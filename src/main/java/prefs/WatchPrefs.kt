/*
 * Only reads; nothing here writes either key.
 */
package prefs

import android.content.Context

/**
 * The wrist placement of the watch as stored on this phone; null when nothing is stored.
 */
object WatchPrefs {
    private const val PREFS_NAME = "watch_prefs"
    private const val KEY_WRIST_LOCATION = "wrist_location"
    private const val KEY_WRIST_SIDE = "wrist_side"

    /**
     * getSharedPreferences returns the process's cached instance for each name, so repeated calls
     * don't reload the file.
     */
    fun wristLocation(context: Context): String? =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_WRIST_LOCATION, null)

    fun wristSide(context: Context): String? =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_WRIST_SIDE, null)
}
